/*
 * Lists the signed-in user's delivery addresses and opens add or edit screens for them. Without a
 * token it only shows a login toast and wires no listeners. With a token, initLData posts to the
 * address URL built from that token. On status 1 it stores the returned list in arrayList and sets
 * a ShouhuoAdapter in mode true. The edit label rebuilds the adapter in mode false, and a row tap
 * sends that address to the update screen. Both child screens use request code 3, and a child
 * result code of 3 reloads the list.
 */
package com.example.tpp01.myapplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tpp01.myapplication.adapter.ShouhuoAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Address;
import com.example.tpp01.myapplication.httpUtils.PxHttp;
import com.example.tpp01.myapplication.response.AddressResponse;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.message.PushAgent;

import java.util.List;

public class ShouHuoActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
    Context context;
    @ViewInject(R.id.shou_img)
    ImageView img;
    @ViewInject(R.id.shou_listView)
    ListView listView;
    @ViewInject(R.id.bianji_tv)
    TextView bianji;

    ShouhuoAdapter shouhuoAdapter;
    List<Address> arrayList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shou);

        //注册友盟
        PushAgent.getInstance(this).onAppStart();
        ViewUtils.inject(this);
        context=this;
        // The listeners and the first load are set up only on the branch where a token is present.
        if (""== MyConfig.USERTOKEN) {
            MyConfig.initToast("请登录",this);
        }else {
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,AddAddressActivity.class);
                    startActivityForResult(intent,3);
                }
            });
            bianji.setOnClickListener(this);
           initLData();
            listView.setOnItemClickListener(this);
        }
    }
    public void back(View view){//点击返回键返回
        finish();
    }
    private void initLData() {
        PxHttp<AddressResponse> pxHttp=new PxHttp<AddressResponse>(this,AddressResponse.class);
        pxHttp.setOnResponseListener(new PxHttp.OnResponseListener<AddressResponse>() {
            @Override
            public void result(AddressResponse result, boolean isCache) {
                // Status 1 replaces arrayList and the adapter. Status 0 shows a no-data toast and
                // keeps any earlier list. Any other status changes nothing.
                if (result.getStatus()==1){
                    arrayList=result.getLists();
                    shouhuoAdapter=new ShouhuoAdapter(ShouHuoActivity.this,arrayList,true);
                    listView.setAdapter(shouhuoAdapter);
                }else if (result.getStatus()==0){
                    MyConfig.initToast("没有数据",ShouHuoActivity.this);
                }
            }
        });
        // The token is formatted into the SHOUHUODIZHI pattern to build the request URL.
        String url=String.format(MyConfig.SHOUHUODIZHI,MyConfig.USERTOKEN);
        pxHttp.startPost(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any child that returns 3 reloads the list, whichever
        // request started it.
        if (3==resultCode){
            initLData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bianji_tv:
                // Rebuilds the adapter over the same arrayList with the flag false; arrayList is
                // set only after a status-1 load.
                shouhuoAdapter=new ShouhuoAdapter(this,arrayList,false);
                listView.setAdapter(shouhuoAdapter);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes arrayList, the list behind whichever adapter is current.
        Address address=arrayList.get(position);
        Intent intent=new Intent(this, UpdataAddAddressActivity.class);
        intent.putExtra("name",address.getTruename());
        intent.putExtra("address",address.getAddress());
        intent.putExtra("tel",address.getTel());
        // The id travels with the name, address and tel extras, so the update screen can work on
        // the selected entry.
        intent.putExtra("id",address.getId());
        Log.i("info",address.toString());
        startActivityForResult(intent,3);
    }
}
