package com.velbevo.application.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.velbevo.application.HomeActivity;
import com.velbevo.project.R;

import d.b.k.l_2;
import d.b.k.v;

import app.web.TokenHandler;

import g.e.a.f.c_2;
import g.e.a.g.f_2;

public class StartActivity extends l_2 {

    public String accessToken;
    public String webVersion;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        if(k()!=null)
            k().d();
         // A stored value of "0" marks a first run, and the later check treats it as needing no
         // cache clear.
         webVersion=(String)v.a(this,"webversion","0");
        // Requests the access token first, and the handler passed here is expected to set
        // accessToken before loadAppUrl runs.
        g.e.a.a.a(this,"https://api.app-backend.example/api/auth/token?appid=YOUR_APP_ID",null, null,new TokenHandler(this));

    }
    /**
     * The same access token is sent both as a request field and as a header.
     */
    public final void loadAppUrl(){
        f_2 req=new f_2();
        req.put("access_token",accessToken);
        f_2 header=new f_2();
        header.put("access_token",accessToken);
        g.e.a.a.a(this,"https://api.app-backend.example/api/app/url",req, header,new c_2(){
            @Override
            public void a(String response, Exception e) {
                   if(e==null)
                   {
                       Log.d("respione111111",""+response);
                       g.e.a.g.c_2 jo=new g.e.a.g.c_2(response);
                       // Only code 1 counts as success, and any other code shows the server's msg
                       // as a toast.
                       if(jo.a("code")==1)
                       {
                          jo=jo.b("data");
                           v.b(StartActivity.this,"url",jo.c("url"));
                          v.b(StartActivity.this,"version",jo.c("version"));
                           Intent intent=new Intent(StartActivity.this,HomeActivity.class);
                           //如果需要更新判断一下
                           if (webVersion.equals(jo.c("version"))||webVersion.equals("0")) {
                                intent.putExtra("canCLean","0");
                           }else
                           {
                               intent.putExtra("canCLean","1");
                           }
                          v.b(StartActivity.this,"webversion",jo.c("version"));
                           StartActivity.this.startActivity(intent);
                          // Finishing removes the start screen from the back stack, so Back from
                          // HomeActivity does not return here.
                          StartActivity.this.finish();


                       }else
                       {
                           Toast.makeText(StartActivity.this,jo.c("msg"),Toast.LENGTH_SHORT).show();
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
