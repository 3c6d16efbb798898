/*
 * A customer-support menu in which each category button opens the user's email app and then closes
 * the screen. The email gets a category subject and a numbered Korean form for the user to fill
 * in. The exit button only closes the screen. All categories share sendEmail, so they differ only
 * in subject and template text.
 */
package com.lorravel.skylinesdk.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lorravel.skylinesdk.R;
import com.lorravel.skylinesdk.util.GLog;

public class CustomerServiceActivtiy extends Activity implements View.OnClickListener {


    private Button  skyline_cs_game,skyline_cs_account,skyline_cs_payfailed,skyline_cs_bug,skyline_cs_rude,skyline_cs_others;
    /**
     * Template for general game questions: account name, server, character name, login method
     * (guest, Google, Facebook) and a screenshot.
     */
    private  String templeGame = "1.계정명:\n" +
            "2.서버명:\n" +
            "3.캐릭터명:\n" +
            "4.접속방식（예시 : 게스트,구글,페이스북）:\n" +
            "(스크린샷 첨부)";
    /**
     * Account-linking template: the same fields as the game template plus the time of the problem
     * and a description.
     */
    private  String templeAccount ="1.계정명:\n" +
            "2.서버명:\n" +
            "3.캐릭터명:\n" +
            "4.접속방식（예시 : 게스트,구글,페이스북):\n" +
            "5.발생시각:\n" +
            "6.내용: " +
            " \n" +
            "(스크린샷  첨부)";

    /**
     * Payment-failure template, with the most fields: market, product, charge time, payer phone
     * and name, receipts and the error. Unlike the others, it uses full-width colons.
     */
    private  String templePayFailed ="1.계정명：\n" +
            "2.서버명：\n" +
            "3.캐릭터명：\n" +
            "4.결제 마켓：\n" +
            "5.구매한 상품：\n" +
            "6.충전 날짜 및 대략적인 시간：\n" +
            "7.결제 휴대폰 번호와 명의자명：\n" +
            "8.필수 확인 자료 및 결제 영수증：\n" +
            "9.오류 내용：\n" +
            "(스크린샷 첨부)";

    /**
     * Template for reporting bad behaviour: the offending conduct, when it happened and details.
     */
    private  String templeRude="1.계정명:\n" +
            "2.서버명:\n" +
            "3.캐릭터명:\n" +
            "4.발생한 비매너 행위:\n" +
            "5.발생시각:\n" +
            "6.내용:\n" +
            "( 스크린샷 첨부 )\n";
    /**
     * Catch-all template with only the basic identity fields and free-form content.
     */
    private  String templeOthers="1.계정명:\n" +
            "2.서버명:\n" +
            "3.캐릭터명:\n" +
            "4.내용:\n" +
            "( 스크린샷 첨부 )";
    /**
     * Bug-report template: login method, time of the problem and content.
     */
    private  String templeBug="1.계정명:\n" +
            "2.서버명:\n" +
            "3.캐릭터명:\n" +
            "4.접속방식（예시 : 게스트,구글,페이스북):\n" +
            "5.발생시각:\n" +
            "6.내용:\n" +
            "(스크린샷  첨부)";


    private Button btn_skyline_cs_exit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain all seven button ids, since each findViewById result gets a
        // listener with no null check.
        setContentView(R.layout.activity_customer_service_activtiy);
        skyline_cs_game = (Button) findViewById(R.id.skyline_cs_gamequestion);
        skyline_cs_account = (Button) findViewById(R.id.skyline_cs_account);
        skyline_cs_payfailed = (Button) findViewById(R.id.skyline_cs_payfailed);
        skyline_cs_bug = (Button) findViewById(R.id.skyline_cs_bugs);
        skyline_cs_rude = (Button) findViewById(R.id.skyline_cs_rude);
        skyline_cs_others = (Button) findViewById(R.id.skyline_cs_others);
        btn_skyline_cs_exit = (Button) findViewById(R.id.btn_skyline_cs_exit);
        skyline_cs_bug.setOnClickListener(this);
        skyline_cs_game.setOnClickListener(this);
        skyline_cs_rude.setOnClickListener(this);
        skyline_cs_others.setOnClickListener(this);
        skyline_cs_account.setOnClickListener(this);
        skyline_cs_payfailed.setOnClickListener(this);
        btn_skyline_cs_exit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // These are separate if statements, not else-if, but each button id matches only one of
        // them. finish() runs whether or not an email app was found.
        if (view.getId() == R.id.skyline_cs_account){
            sendEmail("- 계정연동 -",templeAccount);
            finish();
        }
        if (view.getId()==R.id.skyline_cs_gamequestion){
            sendEmail("- 게임문의 -",templeGame);
            finish();
        }
        if (view.getId()==R.id.skyline_cs_payfailed){
            sendEmail("- 충전오류 -",templePayFailed);
            finish();
        }
        if (view.getId()==R.id.skyline_cs_bugs){
            sendEmail("- 버그신고 -",templeBug);
            finish();
        }
        if (view.getId()==R.id.skyline_cs_rude){
             sendEmail("- 비매너신고 -",templeRude);
            finish();
        }
        if (view.getId()==R.id.skyline_cs_others){
            sendEmail("- 기타문의 -",templeOthers);
            finish();
        }
        if (view.getId()==R.id.btn_skyline_cs_exit){
            finish();
        }
    }

    private void sendEmail(String title,String temple){
        // ACTION_SENDTO with a mailto: URI lets only email apps handle it. When no app can, the
        // ActivityNotFoundException is caught and logged.
        Intent data = new Intent(Intent.ACTION_SENDTO);
        // The recipient is fixed; only the subject and body change per category.
        data.setData(Uri.parse("mailto:support@helpdesk.example"));
        data.putExtra(Intent.EXTRA_SUBJECT, title);//邮件标题
        data.putExtra(Intent.EXTRA_TEXT, temple);//邮件内容

        try {
            startActivity(data);
        } catch (ActivityNotFoundException e) {
            GLog.d("no mail app: " + e.getMessage());
        }
    }
}
