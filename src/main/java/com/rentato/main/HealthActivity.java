/*
 * Acts as a launch screen that opens MainActivity only once two things have happened: the 4-second
 * delay has passed and the user has agreed to the privacy policy. The delayed runnable sets
 * isSplashOver, and the agree button sets isAgree. Whichever happens second starts MainActivity
 * and finishes this activity. Agreement is saved as "agree" in the private "pp" preferences, so on
 * later launches the dialog is skipped and the timer alone moves on.
 */
package com.rentato.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.wocccc.huawei.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HealthActivity extends Activity {
    boolean isAgree;
    boolean isSplashOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        //4秒后自动启动MainActivity，首次启动须先同意隐私政策
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isSplashOver = true;
                // If the user has not agreed yet, the agree button starts MainActivity later, once
                // it sees isSplashOver set.
                if (!isAgree) {
                    return;
                }
                startActivity(new Intent(HealthActivity.this, MainActivity.class));
                finish();
            }
        }, 4000);
        // Stored in a static field so the agree listener can write through it.
        sharedPreferences = getSharedPreferences("pp", MODE_PRIVATE);
        isAgree = sharedPreferences.getBoolean("agree", false);
        if (!isAgree) {
            String strTip = "欢迎使用！为了保护您的隐私和使用安全，请您务必仔细阅读我们的";
            String strTip2 = "《隐私政策》";
            String strTip3 = "。在确认充分理解并同意后再开始使用此应用。感谢！";

            String strTip4 = strTip + strTip2 + strTip3;

            View layout = LayoutInflater.from(HealthActivity.this).inflate(R.layout.dialog_xieyi_yinsi_style, null);
            final AlertDialog dialog = new AlertDialog.Builder(HealthActivity.this)
                    .setView(layout).show();
            dialog.setCancelable(false);//禁止点外面退出弹窗，监听返回键

            TextView tv_title = layout.findViewById(R.id.tv_title);
            tv_title.setText("隐私政策");

            TextView tv_content = layout.findViewById(R.id.tv_yinsi);
            SpannableString mStyledText = new SpannableString(strTip4);
            // The span runs from the end of strTip to the end of strTip2, so it colors exactly the
            // bracketed title.
            mStyledText.setSpan(new ForegroundColorSpan(Color.BLUE), strTip.length(), strTip.length() + strTip2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            Pattern mPattern = Pattern.compile("《隐私政策》");
            Matcher mMatcher = mPattern.matcher(strTip4);
            // The title occurs once in strTip4, so this body runs once. The text and movement
            // method are only set when a match exists.
            while (mMatcher.find()) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        String url = "file:///android_asset/privacy_policy.html";
                        WebViewActivity.startActivity(HealthActivity.this, "title", url);
                    }
                };
                mStyledText.setSpan(clickableSpan, mMatcher.start(), mMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(mStyledText);
                // LinkMovementMethod is needed for taps on the ClickableSpan to reach its onClick.
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());

            }

            layout.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.exit(0);
                }
            });

            layout.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    editor = sharedPreferences.edit();//获取编辑器

                    editor.putBoolean("agree", true);
                    // commit writes synchronously, so the flag is saved before MainActivity can
                    // start.
                    editor.commit();//提交修改
                    isAgree = true;
                    // If the timer has not fired yet, its runnable starts MainActivity when it
                    // sees isAgree set to true.
                    if (isSplashOver) {
                        startActivity(new Intent(HealthActivity.this, MainActivity.class));
                        finish();
                    }
                }
            });
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

            params.width = 800;
            params.height = 600;
            dialog.getWindow().setAttributes(params);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
    /**
     * Static, so they outlive this activity instance. The agree handler reuses the preferences
     * that onCreate assigned.
     */
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;

}
