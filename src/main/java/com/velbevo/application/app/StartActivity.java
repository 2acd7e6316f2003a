/*
 * Splash screen that hides the action bar, requests a token, and hands the result to TokenHandler
 * with this activity. loadAppUrl then posts that token and stores the returned url and version
 * through SPUtils. It opens HomeActivity with a canCLean flag that depends on whether the version
 * changed. Errors keep the user here with a toast.
 */
package com.velbevo.application.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.velbevo.application.HomeActivity;
import com.velbevo.project.R;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.JsonMap;
import com.kongzue.baseokhttp.util.Parameter;

import androidx.appcompat.app.AppCompatActivity;

import app.util.SPUtils;
import app.web.TokenHandler;

public class StartActivity extends AppCompatActivity {

    /**
     * loadAppUrl sends this value as both header and parameter, so it must be set before that
     * call.
     */
    public String accessToken;
    public String webVersion;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        if(getSupportActionBar()!=null)
            getSupportActionBar().hide();
         // A stored version of "0" means nothing was saved yet, which is the default on first
         // launch.
         webVersion=(String)SPUtils.get(this,"webversion","0");
        // Null header and parameters, so only the appid in the query string is sent.
        HttpRequest.POST(this,"https://api.app-backend.example/api/auth/token?appid=YOUR_APP_ID",null, null,new TokenHandler(this));

    }
    public final void loadAppUrl(){
        Parameter req=new Parameter();
        req.put("access_token",accessToken);
        Parameter header=new Parameter();
        header.put("access_token",accessToken);
        HttpRequest.POST(this,"https://api.app-backend.example/api/app/url",header, req,new ResponseListener(){
            @Override
            public void onResponse(String response, Exception e) {
                   if(e==null)
                   {
                       Log.d("respione111111",""+response);
                       JsonMap jo=new JsonMap(response);
                       // Any code other than 1 is treated as failure, and the server's msg is
                       // shown instead.
                       if(jo.getInt("code")==1)
                       {
                          jo=jo.getJsonMap("data");
                           SPUtils.put(StartActivity.this,"url",jo.getString("url"));
                          SPUtils.put(StartActivity.this,"version",jo.getString("version"));
                           // A stored "3" against a server "4" gives "1". A stored "4" against a
                           // server "4", or a stored "0", gives "0".
                           Intent intent=new Intent(StartActivity.this,HomeActivity.class);
                           //如果需要更新判断一下
                           if (webVersion.equals(jo.getString("version"))||webVersion.equals("0")) {
                                intent.putExtra("canCLean","0");
                           }else
                           {
                               intent.putExtra("canCLean","1");
                           }
                          // Saved after the comparison, so the next launch compares against this
                          // version.
                          SPUtils.put(StartActivity.this,"webversion",jo.getString("version"));
                           StartActivity.this.startActivity(intent);
                          // Finishing means Back from HomeActivity does not return to this screen.
                          StartActivity.this.finish();


                       }else
                       {
                           Toast.makeText(StartActivity.this,jo.getString("msg"),Toast.LENGTH_SHORT).show();
                       }


                   }else
                   {
                       Log.d("respione",""+e.toString());
                       Toast.makeText(StartActivity.this,"加载失败，请重试！",Toast.LENGTH_SHORT).show();
                   }
            }
        });

    }
}
