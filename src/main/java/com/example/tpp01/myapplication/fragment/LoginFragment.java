/*
 * Logs a user in two steps: first to the chat server through EMChatManager, then by POSTing to the
 * app's own login endpoint. On success it stores the credentials, token and profile fields in
 * shared preferences and opens MainActivity1. onCreateView fills the static fields (httpUtils, sp,
 * sp2, auto, intent, index) that the static login method reads, so login can only run after a view
 * has been created. With auto-login stored and a launch "dl" extra of 0, onCreateView calls login
 * directly with the saved name and password and skips the chat step. The login button validates
 * input and calls loginHX, whose success callback seeds contacts and then calls login.
 */
package com.example.tpp01.myapplication.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.example.tpp01.myapplication.ForgetActivity;
import com.example.tpp01.myapplication.MainActivity1;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.utils.UpDataUtils;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录fragment类
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Phone-number field; any edit to it clears the password field through the watcher set in
     * onCreateView.
     */
    @ViewInject(R.id.number)
    EditText num ;
    @ViewInject(R.id.pass)
    EditText pass;
    @ViewInject(R.id.login)
    RadioButton login;
    /**
     * Static so the static login callback can read whether the user wants auto-login when the
     * server reply arrives.
     */
    @ViewInject(R.id.auto)
    static RadioButton auto;
    @ViewInject(R.id.wang)
    TextView wang;
    /**
     * Tracks the auto box's state for onClick, which flips it between 1 and 0 and sets the checked
     * state to match on each tap.
     */
    int autoState = 1;
    /**
     * sp ("userInfo") holds AUTO_ISCHECK, NAME, PASS and AUTO_TOKEN; sp2 ("meinfo") holds the
     * profile fields written after a successful server login.
     */
    private static SharedPreferences sp, sp2;
    static HttpUtils httpUtils;
    static RequestParams params;
    // 判断是否弹出对话框
    private boolean progressShow;
    private String currentUsername;
    private String currentPassword;
    static Intent intent;
    /**
     * Taken from the launch intent's "index" extra (default 1) and forwarded unchanged to
     * MainActivity1 after login.
     */
    static int index = 1;
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login, container, false);
        ViewUtils.inject(this, view);
        // Created here and used by the static login method, so login depends on this view having
        // been built first.
        httpUtils = new HttpUtils();
        sp = activity.getSharedPreferences("userInfo",
                activity.MODE_PRIVATE);
        sp2 = activity.getSharedPreferences("meinfo",
                activity.MODE_PRIVATE);
        Intent launchIntent = activity.getIntent() ;
        index = launchIntent.getIntExtra("index", 1);
        // Defaults to false, so a first run with empty preferences never auto-logs in.
        boolean autoLogin = sp.getBoolean("AUTO_ISCHECK", false);
        intent = new Intent(activity,
                MainActivity1.class);
        if (autoLogin) {
            // A missing or 0 "dl" extra logs in at once with the stored NAME and PASS in mode 0.
            // Any other value only ticks the auto box and keeps the flag set, leaving the user on
            // the form.
            if (launchIntent.getIntExtra("dl", 0) == 0) {
                String name = sp.getString("NAME", "");
                String password = sp.getString("PASS", "");
                login(name, password, 0);
            } else {
                auto.setChecked(true);
                sp.edit().putBoolean("AUTO_ISCHECK", true).commit();
                autoState = 1;
            }
        }

        // 监听输入的账号，然后重置密码
        num.addTextChangedListener(new TextWatcher() {

            // 当输入的值改变的时候
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Clearing on every change means the password typed for one number is never
                // submitted with another.
                pass.setText(null);

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Prefills the number with the username the app kept from the last successful chat login.
        if (DemoApplication.getInstance().getUserName() != null) {
            num.setText(DemoApplication.getInstance().getUserName());
        }

        login.setOnClickListener(this);
        auto.setOnClickListener(this);
        wang.setOnClickListener(this);

        return view;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto:
                // The box's checked state is driven by autoState instead of by the tap itself, so
                // a second tap unchecks it.
                if (autoState == 0) {
                    auto.setChecked(true);
                    autoState = 1;
                } else {
                    auto.setChecked(false);
                    autoState = 0;
                }
                break;
            case R.id.wang:
                intent = new Intent(activity,
                        ForgetActivity.class);
                startActivity(intent);
                break;
            case R.id.login:
                // Checks run in order: empty number, phone format, empty password, then a length
                // outside 6 to 12 inclusive. A 5-character password fails the last check, and each
                // case shows its own toast.
                if (TextUtils.isEmpty(num.getText().toString())) {
                    MyConfig.initToast("你自己电话也能输入错误？", activity);
                } else if (!isMobileNO(num.getText().toString())) {
                    MyConfig.initToast("你自己电话也能输入错误？", activity);
                } else if (TextUtils.isEmpty(pass.getText().toString())) {
                    MyConfig.initToast("用手机可以找回密码哦！",
                            activity);
                } else if ((pass.getText().toString().length() < 6)
                        || (pass.getText().toString().length() > 12)) {
                    MyConfig.initToast("用手机可以找回密码哦！",
                            activity);
                } else {
                    // This only sets the flag; an unchecked box is written as false later, in
                    // login's success branch.
                    if (auto.isChecked()) {
                        sp.edit().putBoolean("AUTO_ISCHECK", true).commit();
                    }
                    // 登录操作
                    loginHX();
                }
                break;
        }
    }
    /**
     * Rechecks the network and non-empty trimmed input, shows a cancellable progress dialog, then
     * logs in to the chat server. Only a successful chat login leads on to the server login.
     */
    public void loginHX() {
        if (!CommonUtils.isNetWorkConnected(activity)) {
            Toast.makeText(activity, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored in fields because the async callbacks below read them after this method returns.
        currentUsername = num.getText().toString().trim();
        currentPassword = pass.getText().toString().trim();

        if (TextUtils.isEmpty(currentUsername)) {
            Toast.makeText(activity, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(currentPassword)) {
            Toast.makeText(activity, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        progressShow = true;
        final ProgressDialog pd = new ProgressDialog(activity);
        pd.setCanceledOnTouchOutside(false);
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                progressShow = false;
            }
        });
        pd.setMessage(getString(R.string.Is_landing));
        pd.show();

        final long start = System.currentTimeMillis();
        // 调用sdk登陆方法登陆聊天服务器
        EMChatManager.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                if (!progressShow) {
                    return;
                }
                // 登陆成功，保存用户名密码
                DemoApplication.getInstance().setUserName(currentUsername);
                DemoApplication.getInstance().setPassword(currentPassword);

                // Groups and conversations are loaded before contacts are seeded. If any step
                // throws, the chat session is logged out and the server login is not attempted.
                try {
                    // ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                    // 处理好友和群组
                    initializeContacts();
                } catch (Exception e) {
                    e.printStackTrace();
                    // 取好友或者群聊失败，不让进入主页面
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            DemoHXSDKHelper.getInstance().logout(true,null);
                            Toast.makeText(activity, R.string.login_failure_failed, Toast.LENGTH_LONG).show();
                        }
                    });
                    return;
                }
                // 更新当前用户的nickname
                boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(
                        DemoApplication.currentUserNick.trim());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                // Dismisses only while the activity is alive and the dialog is still up, which
                // avoids touching a window that is going away.
                if (!activity.isFinishing() && pd.isShowing()) {
                    pd.dismiss();
                }
                // Moves on to the app-server login in mode 0 with the same trimmed credentials.
                LoginFragment.login(currentUsername, currentPassword,0);
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(final int code, final String message) {
                // Same cancel check as onSuccess: a login failure after the user dismissed the
                // dialog is silently ignored.
                if (!progressShow) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        pd.dismiss();
                        Toast.makeText(activity, getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            }
        });
    }
    /**
     * 初始化联系人
     */
    private void initializeContacts() {
        // Builds three pseudo-contacts keyed by username ("item_new_friends", "item_groups",
        // "item_robots"). It sets them as the in-memory contact list and then saves them through
        // UserDao.
        Map<String, User> userlist = new HashMap<>();
        // 添加user"申请与通知"
        User newFriends = new User();
        newFriends.setUsername("item_new_friends");
        String strChat = getResources().getString(R.string.Application_and_notify);
        newFriends.setNick(strChat);

        userlist.put("item_new_friends", newFriends);
        // 添加"群聊"
        User groupUser = new User();
        String strGroup = getResources().getString(R.string.group_chat);
        groupUser.setUsername("item_groups");
        groupUser.setNick(strGroup);
        groupUser.setHeader("");
        userlist.put("item_groups", groupUser);

        // 添加"Robot"
        User robotUser = new User();
        String strRobot = getResources().getString(R.string.robot_chat);
        robotUser.setUsername("item_robots");
        robotUser.setNick(strRobot);
        robotUser.setHeader("");
        userlist.put("item_robots", robotUser);

        // 存入内存
        ((DemoHXSDKHelper)HXSDKHelper.getInstance()).setContactList(userlist);
        // 存入db
        UserDao dao = new UserDao(activity);
        // UserDao takes a list, so the map's values are copied into one.
        List<User> users = new ArrayList<User>(userlist.values());
        dao.saveContactList(users);
    }
    /**
     * 登录
     *
     * @param name
     *            号码
     * @param password
     *            密码
     * @param mode
     *            为1时把昵称设为"ATPP"加用户id
     */
    public static void login(final String name, final String password, final int mode) {
        // Request parameters and the response handler rely only on static state, so this method
        // can be called from onCreateView or from the chat callback without an instance.
        params = new RequestParams();
        params.addBodyParameter("name", name);
        params.addBodyParameter("pass", password);
        httpUtils.send(HttpRequest.HttpMethod.POST, MyConfig.LOGIN, params,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(
                            ResponseInfo<String> objectResponseInfo) {
                        String result = objectResponseInfo.result;
                        Log.i("info", "result=======" + result);
                        try {
                            // The status is read as a string. "-1" and "0" mean failure and any
                            // other value means success. A reply with no status key throws
                            // JSONException and reaches the catch below.
                            String status = String.valueOf((new JSONObject(
                                    result)).get("status"));
                            Log.i("info", "status=======" + status);
                            if (status.equals("-1") || status.equals("0")) {
                                String message = (String) (new JSONObject(result))
                                        .get("message");
                                MyConfig.initToast(message, activity);
                                // A rejected login clears auto-login, so the next launch does not
                                // retry with credentials the server refused.
                                LoginFragment.sp.edit().putBoolean("AUTO_ISCHECK", false).commit();
                            } else {
                                MyConfig.DL = 1;
                                // On success, the current state of the auto box decides whether
                                // the next launch logs in automatically.
                                if (auto.isChecked()) {
                                    sp.edit()
                                            .putBoolean("AUTO_ISCHECK", true)
                                            .commit();
                                } else {
                                    sp.edit()
                                            .putBoolean("AUTO_ISCHECK", false)
                                            .commit();
                                }
                                // Each profile field is cast to String, so the reply must carry
                                // these keys. A missing key throws JSONException, which is caught
                                // below.
                                String token = (String) (new JSONObject(result))
                                        .get("token");
                                String tel = (String) (new JSONObject(result))
                                        .get("tel");
                                String truename = (String) (new JSONObject(
                                        result)).get("truename");
                                String nickname = (String) (new JSONObject(
                                        result)).get("nickname");
                                String mid = (String) (new JSONObject(result))
                                        .get("mid");
                                String face = (String) (new JSONObject(result))
                                        .get("face");
                                // Process-wide values: MyFragment checks DL == 1 before fetching
                                // the profile and formats USERTOKEN into its request URL.
                                MyConfig.USERTOKEN = token;
                                MyConfig.DL = 1;
                                MyConfig.ID = mid;
                                Log.e("dfdsf", token);
                                sp.edit().putString("AUTO_TOKEN", token)
                                        .commit();
                                // NAME and PASS are what onCreateView replays for auto-login.
                                sp.edit().putString("NAME", name).commit();
                                sp.edit().putString("PASS", password).commit();
                                SharedPreferences.Editor editor = sp2.edit();
                                // In mode 1 the generated nickname "ATPP" plus mid (mid "42" gives
                                // "ATPP42") is also handed to UpDataUtils.baoCun. Both calls to
                                // login in this file pass mode 0.
                                if (mode == 1) {
                                    UpDataUtils du = new UpDataUtils(activity);
                                    du.baoCun("nickname", "ATPP" + mid);
                                    editor.putString("nickname", "ATPP" + mid);
                                } else {
                                    editor.putString("nickname", nickname);
                                }
                                editor.putString("name", truename);
                                Log.i("info", truename + "truename");
                                editor.putString("nickname", nickname);
                                // Key names here, including "tle" for the phone number, are what
                                // readers of "meinfo" must use.
                                editor.putString("tle", tel);
                                editor.putString("mid", mid);
                                editor.putString("face", face);
                                editor.commit();
                                // The main screen is started with the saved index and this
                                // activity is finished, so Back does not return to the login form.
                                intent = new Intent(activity,
                                        MainActivity1.class);
                                intent.putExtra("index", index);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing key shows the generic login-failure
                            // message.
                            MyConfig.initToast(activity.getString(R.string.login_failure_failed), activity);
                        }
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Any transport failure gives the same network-error toast, and
                        // preferences are not changed.
                        MyConfig.initToast("网络异常", activity);
                    }

                });

    }
    /**
     * 判断输入的是否是手机号
     *
     * @param mobiles
     * @return 是否匹配手机号格式
     */
    private static boolean isMobileNO(String mobiles) {
        // 第一位为1，第二位为3、4、5、7、8之一，后面是9位数字
        String telRegex = "^((1[3,4,5,7,8]))\\d{9}$";
        // Matches 11 characters: "1", one character from the class [3,4,5,7,8], then nine digits.
        // For example, 13812345678 passes and 12812345678 fails on the second digit.
        return mobiles.matches(telRegex);
    }
}
