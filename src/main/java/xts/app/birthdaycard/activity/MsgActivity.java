/*
 * Collects a contact name, a message and a contact number, checks them in turn and sends them
 * through RetrofitManager.postmsg. The main-looper handler travels with the data so the network
 * layer can report back, either closing the screen with a toast or showing a snackbar. Validation
 * failures appear in the snackbar that createsnakebar builds. The screen is locked to portrait and
 * keeps no database manager or date range.
 */
package xts.app.birthdaycard.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.util.Calendar;

import xts.app.birthdaycard.R;
import xts.app.birthdaycard.until.DbManager;
import xts.app.birthdaycard.until.RetrofitManager;

public class MsgActivity extends BaseActivity {

    private EditText edt_msg;
    private EditText edt_name;
    private EditText edt_tel;
    private Button btn_post;
    private Handler handler;
    private RetrofitManager manager;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_msg);
       // Bound to the main looper so the network callback can touch the snackbar from another
       // thread. what 1 shows the message as a toast, which outlives the screen, and closes the
       // screen; what 2 shows the message and stays.
       handler=new Handler(Looper.getMainLooper()){
           @Override
           public void handleMessage(Message msg) {
               super.handleMessage(msg);
               switch (msg.what){
                   case 1:
                       // The reply text is read from the message's Bundle under the key "msg";
                       // both cases expect it there.
                       Toast.makeText(MsgActivity.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                       MsgActivity.this.finish();
                       break;
                   case 2:
                       snackbar.setText(msg.getData().getString("msg")).show();
                       break;
               }
           }
       };
       manager=RetrofitManager.getInstance();
       edt_msg=findViewById(R.id.edt_msg);
       edt_tel=findViewById(R.id.edt_tel);
       edt_name=findViewById(R.id.edt_name);
       btn_post=findViewById(R.id.btn_post);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgActivity.this.finish();
            }
        });
    }

    @Override
    protected DbManager setDbmanager() {
        // The form stores nothing locally, so no database manager is supplied.
        return null;
    }

    @Override
    protected Snackbar createsnakebar() {
        // Anchored to edt_msg, so it relies on the view found in onCreate; the text starts empty
        // and is set for each message.
        Snackbar snackbar=Snackbar.make(edt_msg,"",Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.theme));
        snackbar.setTextColor(Color.BLACK);
        return snackbar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The click handler is reattached on every resume.
        btn_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s_name =edt_name.getText().toString();
                String s_msg =edt_msg.getText().toString();
                String s_tel =edt_tel.getText().toString();
                // Only the first failing check is reported, in this order: name, message and
                // number present, then number at most 13, message at most 500 and name at most 10
                // characters.
                if (replace(s_name).equals("")){
                    snackbar.setText("请输入联系人").show();
                }else {
                    if (replace(s_msg).equals("")){
                        snackbar.setText("请描述您的问题").show();
                    }else {
                        if (replace(s_tel).equals("")){
                            snackbar.setText("请填写您的联系方式").show();
                        }else {
                            if (replace(s_tel).length()>13){
                                snackbar.setText("请正确填写您的联系方式").show();
                            }else {
                                if (replace(s_msg).length()>500){
                                    snackbar.setText("您输入的问题超过了500字").show();
                                }else {
                                    // Unlike the other checks, this one measures the raw input
                                    // rather than the value returned by replace.
                                    if(s_name.length()>10){
                                        snackbar.setText("您输入的联系人过长").show();
                                    }else {
                                        // Nothing is shown here; the outcome arrives later through
                                        // handler as what 1 or 2.
                                        manager.postmsg(s_msg,s_name,s_tel,handler);
                                    }

                                }
                            }
                        }
                    }
                }
            }


        });
    }

    @Override
    protected Context setContext() {
        return MsgActivity.this;
    }

    @Override
    protected Calendar setEndcl() {
        return null;
    }

    @Override
    protected Calendar setStarcl() {
        return null;
    }

    @Override
    protected void settext( String text_x) {

    }
}
