/*
 * Edits a signed-in user's profile through InformationActivity's rows and checks each edit in
 * three places: the backend member record, the meinfo preferences and the Grzl row cached by mid.
 * edit drives one row by clicking it by position, running the action on the screen it opened,
 * waiting for that screen to finish and handing its result back with result(). Separate tests
 * cover a profile not yet cached, the district picker's location handling and receiver cleanup,
 * and adding and editing a delivery address with its district.
 */
package com.example.tpp01.myapplication;

import static com.example.tpp01.myapplication.PersonalCentreTest.shows;
import static com.example.tpp01.myapplication.RegisterLoginTest.click;
import static com.example.tpp01.myapplication.RegisterLoginTest.says;
import static com.example.tpp01.myapplication.RegisterLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.SDKInitializer;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Grzl;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Consumer;

/** Job 11: profile rows edit the profile on the stand-in, in the list and in the cached Grzl; delivery addresses. */
public class ProfileTest extends AppTestBase {

	@Test
	public void rowsEditTheProfileAndTheCacheKeepsEveryEditWithoutTouchingTheBookingContact() throws Exception {
		signIn();
		// The nickname is set before the tab opens so the name label has a known value to wait
		// for.
		post("/member/updateField/token/" + MyConfig.USERTOKEN, "key=nickname&value=小明");
		MainActivity1 main = PersonalCentreTest.signedInTab();
		TextView name = main.findViewById(R.id.user_name);
		waitFor(() -> name.getText().toString().equals("小明"));
		click(main, R.id.my_information);
		InformationActivity info = next(main, InformationActivity.class);
		shows(info, "小明");
		// Row positions: 0 avatar, 1 name, 2 nickname, 4 sex, 5 region, 6 signature; 3 opens the
		// delivery addresses in another test.
		edit(info, 1, NameActivity.class, a -> {
			type(a, R.id.name_et, "李四");
			click(a, R.id.name_bao);
		});
		edit(info, 1, NameActivity.class, a -> {
			// An empty name must be refused with a toast, and back(null) then leaves with no
			// change, so the name stays 李四.
			type(a, R.id.name_et, "");
			says(() -> click(a, R.id.name_bao), "内容不能为空");
			a.back(null);
		});
		edit(info, 2, NickNameActivity.class, a -> {
			type(a, R.id.name_et, "阿明");
			click(a, R.id.name_bao);
		});
		edit(info, 6, GeActivity.class, a -> {
			type(a, R.id.qianming_et, "爱拍照");
			click(a, R.id.ge_bao);
		});
		edit(info, 4, SexActivity.class, a -> click(a, R.id.x_nan));
		// Backing out of the second sex screen must keep the value chosen by the first.
		edit(info, 4, SexActivity.class, a -> a.back(null));
		// Item 1 of the region list is what later shows as 上海 on the row, on the backend and in
		// the cache.
		edit(info, 5, AddressActivity.class, a -> ((ListView) a.findViewById(R.id.address_listView)).performItemClick(null, 1, 1));
		shows(info, "李四 | 昵称 | 阿明 | 收货地址 | 性别 | 男 | 地区 | 上海 | 个性签名 | 爱拍照");
		JSONObject me = JSON.parseObject(post("/member/index/token/" + MyConfig.USERTOKEN, "")).getJSONObject("lists");
		assertEquals("李四 阿明 男 上海 爱拍照", String.join(" ", me.getString("truename"), me.getString("nickname"), me.getString("sex"),
				me.getString("address"), me.getString("sign_info")));
		// meinfo holds only the name and nickname, so only those two are checked there.
		SharedPreferences meinfo = info.getSharedPreferences("meinfo", 0);
		assertEquals("李四 阿明", meinfo.getString("name", "") + " " + meinfo.getString("nickname", ""));
		Grzl cached = DbUtils.create(info).findFirst(Selector.from(Grzl.class).where("mid", "=", MyConfig.ID));
		assertEquals("李四 阿明 男 上海 爱拍照", String.join(" ", cached.getTruename(), cached.getNickname(), cached.getSex(),
				cached.getAddress(), cached.getSign_info()));

		edit(info, 0, TouActivity.class, a -> {
			// camera(null) starts a capture for a result; an 8×8 ARGB bitmap in the data extra is
			// returned as that result, and its upload must leave a face path ending in .jpg.
			a.camera(null);
			Intent shot = shadowOf(a).getNextStartedActivityForResult().intent;
			shadowOf(a).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		});
		waitFor(() -> JSON.parseObject(post("/member/index/token/" + MyConfig.USERTOKEN, "")).getJSONObject("lists").getString("face").endsWith(".jpg"));
		info.back(null);
		// Forwarding the profile screen's result makes the main screen reload, so its name label
		// turns into the new nickname.
		shadowOf(main).receiveResult(info.getIntent(), 0, shadowOf(info).getResultIntent());
		waitFor(() -> name.getText().toString().equals("阿明"));
		click(main, R.id.my_information); // the system's back leaves no result intent
		info = next(main, InformationActivity.class);
		info.onBackPressed();
		// The main screen must take a result whose intent is null without failing.
		shadowOf(main).receiveResult(info.getIntent(), shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());

	}

	@Test
	public void aProfileNotYetCachedTakesAnEdit() {
		signIn();
		// Opening the screen directly with the id skips the tab that fills the Grzl cache, and the
		// name edit must still apply.
		InformationActivity info = open(InformationActivity.class, new Intent().putExtra("id", MyConfig.ID)).get();
		ListView rows = info.findViewById(R.id.in_listView);
		waitFor(() -> rows.getAdapter() != null);
		edit(info, 1, NameActivity.class, a -> {
			type(a, R.id.name_et, "李四");
			click(a, R.id.name_bao);
		});
		shows(info, "姓名 | 李四");
	}

	@Test
	public void districtPickerKeepsThePickedCityAndLetsGoOfItsReceiver() {
		// The property is set only for this test and cleared in finally so it cannot leak into
		// later tests.
		System.setProperty("location.fix", "28.2,112.9,长沙市,湖南省长沙市");
		try {
			ActivityController<SetDiquActivity> diqu = open(SetDiquActivity.class, new Intent());
			TextView city = diqu.get().findViewById(R.id.address_city_tv);
			idle();
			assertEquals("长沙市", city.getText().toString());
			click(diqu.get(), R.id.sh_tv);
			// Pausing and resuming brings a new fix of the same place, and the city picked by hand
			// must stay.
			diqu.pause().resume(); // the next fix of the same place
			idle();
			assertEquals("上海市", city.getText().toString());
			diqu.pause().stop().destroy();
			// After destroy no receiver may remain registered for the map SDK's network-error
			// broadcast.
			assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(SDKInitializer.SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR)));
		} finally {
			System.clearProperty("location.fix");
		}
	}

	@Test
	public void deliveryAddressIsAddedWithItsDistrictAndEdited() {
		signIn();
		InformationActivity info = open(InformationActivity.class, new Intent().putExtra("id", MyConfig.ID)).get();
		ListView rows = info.findViewById(R.id.in_listView);
		waitFor(() -> rows.getAdapter() != null);
		rows.performItemClick(null, 3, 3);
		ShouHuoActivity list = next(info, ShouHuoActivity.class);
		click(list, R.id.bianji_tv);
		click(list, R.id.shou_img);
		AddAddressActivity add = next(list, AddAddressActivity.class);
		type(add, R.id.add_name_et, "张三");
		type(add, R.id.add_tel_et, "13800000000");
		type(add, R.id.add_xx_et, "南京东路1号");
		// Saving without a district must be refused with a toast.
		says(() -> add.save(null), "请填写完整的收货信息");
		click(add, R.id.add_diqu_tv);
		SetDiquActivity diqu = next(add, SetDiquActivity.class);
		click(diqu, R.id.sh_tv);
		((AbsListView) diqu.findViewById(R.id.diqu_gridview)).performItemClick(null, 0, 0);
		// The picker's result is handed back by hand; the district row joins city and district
		// with one space, the list joins parts with two, and the backend stores them joined by
		// hyphens.
		result(add, diqu);
		assertEquals("上海市 黄浦区", ((TextView) add.findViewById(R.id.add_diqu_tv)).getText().toString());
		add.save(null);
		waitFor(add::isFinishing);
		result(list, add);
		shows(list, "张三 | 13800000000 | 上海市  黄浦区  南京东路1号");

		((ListView) list.findViewById(R.id.shou_listView)).performItemClick(null, 0, 0);
		UpdataAddAddressActivity edit = next(list, UpdataAddAddressActivity.class);
		assertEquals("南京东路1号", ((TextView) edit.findViewById(R.id.add_xx_et)).getText().toString());
		type(edit, R.id.add_xx_et, "南京东路2号");
		edit.save(null);
		waitFor(edit::isFinishing);
		result(list, edit);
		shows(list, "上海市  黄浦区  南京东路2号");
		assertTrue(post("/member/getAddress/token/" + MyConfig.USERTOKEN, "").contains("\"上海市-黄浦区-南京东路2号\""));
	}

	/** Opens a profile row's screen, acts on it, and hands its result back to the profile. */
	private static <T extends Activity> void edit(InformationActivity info, int row, Class<T> type, Consumer<T> action) {
		((ListView) info.findViewById(R.id.in_listView)).performItemClick(null, row, row);
		T screen = next(info, type);
		action.accept(screen);
		// Waiting for finish first makes sure the result code and intent have been set before they
		// are read.
		waitFor(screen::isFinishing);
		result(info, screen);
	}

	private static void result(Activity caller, Activity child) {
		shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		// Idling runs whatever the caller's onActivityResult posted, such as a reload, before the
		// caller is checked.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
