/*
 * A feedback screen with six category buttons, each of which opens an email draft to one support
 * mailto address. In onCreate the layout is set, the buttons are looked up and this activity is
 * registered as the click listener for all of them. onClick picks the branch by view id and builds
 * an ACTION_SENDTO intent with a category subject and a prefilled body of "Label:value" lines. The
 * body ends in empty prompt lines for the user to fill in. Every branch stores its intent in the
 * shared field data and hands it to the overridden startActivity.
 */
package com.lorravel.skylinesdk.ui.feedback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lorravel.skylinesdk.R;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.base.info.AccountInfo;
import com.lorravel.skylinesdk.protocol.base.info.DeviceInfo;
import com.lorravel.skylinesdk.protocol.base.info.ServiceInfo;
import com.lorravel.skylinesdk.util.GLog;

public class FeedBackActivity extends Activity implements View.OnClickListener {
	/**
	 * All six buttons must exist in activity_feed_back, or findViewById returns null and the
	 * setOnClickListener calls in onCreate throw NullPointerException.
	 */
	private Button feedback_accountquestion, feedback_rolequestion,
			feedback_itemquestion, feedback_suggestion, feedback_report,
			feedback_paylostquestion;

	/**
	 * Each click replaces this with a new intent, so no subject or body from an earlier draft
	 * carries over.
	 */
	private Intent data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they find nothing.
		setContentView(R.layout.activity_feed_back);
		feedback_accountquestion = (Button) findViewById(R.id.feedback_accountquestion);
		feedback_rolequestion = (Button) findViewById(R.id.feedback_rolequestion);
		feedback_itemquestion = (Button) findViewById(R.id.feedback_itemquestion);
		feedback_suggestion = (Button) findViewById(R.id.feedback_suggestion);
		feedback_paylostquestion = (Button) findViewById(R.id.feedback_paylostquestion);
		feedback_report = (Button) findViewById(R.id.feedback_report);
		// One listener serves all six buttons, and onClick tells them apart by id, so a new button
		// needs both a registration here and a branch there.
		feedback_itemquestion.setOnClickListener(this);
		feedback_report.setOnClickListener(this);
		feedback_paylostquestion.setOnClickListener(this);
		feedback_suggestion.setOnClickListener(this);
		feedback_rolequestion.setOnClickListener(this);
		feedback_accountquestion.setOnClickListener(this);
	}

	/**
	 * Every draft starts here. With no email app installed, the ActivityNotFoundException is
	 * caught and logged, and the screen stays.
	 */
	@Override
	public void startActivity(Intent intent) {
		try {
			super.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			GLog.d("no mail app: " + e.getMessage());
		}
	}

	@Override
	public void onClick(View v) {
		// A view whose id matches no branch does nothing. Values are read at click time and joined
		// with string concatenation, so a null value prints as "null", e.g. a uid of 1001 gives
		// the line "UserId:1001".
		if (v.getId() == R.id.feedback_accountquestion) {
			// ACTION_SENDTO with a mailto: URI limits the handlers to email apps. If none is
			// installed, startActivity below logs it.
			data = new Intent(Intent.ACTION_SENDTO);
			data.setData(Uri.parse("mailto:support@feedback.example"));
			data.putExtra(Intent.EXTRA_SUBJECT,
					"SkylineGames Account Questions");
			// The account, item and pay-lost drafts carry device details (Dvk, Dtn, OsVersion)
			// between the user id and the role lines; the other three drafts leave them out.
			String message1 = "UserId:" + SkyGameSDK.uid + "\n";
			String message2 = "Dvk:" + ServiceInfo.getInstance().getDvk()
					+ "\n";
			String message3 = "Dtn:" + DeviceInfo.getInstance().getDtn() + "\n";
			String message4 = "OsVersion:"
					+ DeviceInfo.getInstance().getOsVersion() + "\n";
			String message5 = "RoleId:"
					+ AccountInfo.getInstance().getGameRoleID() + "\n";
			String message6 = "RoleName:"
					+ AccountInfo.getInstance().getGameRoleName() + "\n";
			// A label with nothing after it, so the user types the question on the line below.
			String message7 = "Your Questions:" + "\n";
			data.putExtra(Intent.EXTRA_TEXT, message1 + message2 + message3
					+ message4 + message5 + message6 + message7);
			startActivity(data);
		} else if (v.getId() == R.id.feedback_report) {
			data = new Intent(Intent.ACTION_SENDTO);
			data.setData(Uri.parse("mailto:support@feedback.example"));
			data.putExtra(Intent.EXTRA_SUBJECT, "SkylineGames Report Questions");
			String message1 = "UserId:" + SkyGameSDK.uid + "\n";
			String message2 = "RoleId:"
					+ AccountInfo.getInstance().getGameRoleID() + "\n";
			String message3 = "RoleName:"
					+ AccountInfo.getInstance().getGameRoleName() + "\n";
			// The report draft leaves two labels empty for the user to name the reported role,
			// after the sender's own ids.
			String message4 = "Your ReportRoleId:" + "\n";
			String message5 = "Your ReportRoleName:" + "\n";
			data.putExtra(Intent.EXTRA_TEXT, message1 + message2 + message3
					+ message4 + message5);
			startActivity(data);
		} else if (v.getId() == R.id.feedback_itemquestion) {
			data = new Intent(Intent.ACTION_SENDTO);
			data.setData(Uri.parse("mailto:support@feedback.example"));
			data.putExtra(Intent.EXTRA_SUBJECT,
					"SkylineGames Items Questions");
			String message1 = "UserId:" + SkyGameSDK.uid + "\n";
			String message2 = "Dvk:" + ServiceInfo.getInstance().getDvk()
					+ "\n";
			String message3 = "Dtn:" + DeviceInfo.getInstance().getDtn() + "\n";
			String message4 = "OsVersion:"
					+ DeviceInfo.getInstance().getOsVersion() + "\n";
			String message5 = "RoleId:"
					+ AccountInfo.getInstance().getGameRoleID() + "\n";
			String message6 = "RoleName:"
					+ AccountInfo.getInstance().getGameRoleName() + "\n";
			String message7 = "Your Questions:" + "\n";
			data.putExtra(Intent.EXTRA_TEXT, message1 + message2 + message3
					+ message4 + message5 + message6 + message7);
			startActivity(data);
		} else if (v.getId() == R.id.feedback_paylostquestion) {
			data = new Intent(Intent.ACTION_SENDTO);
			data.setData(Uri.parse("mailto:support@feedback.example"));
			data.putExtra(Intent.EXTRA_SUBJECT,
					"SkylineGames PayLost Questions");
			String message1 = "UserId:" + SkyGameSDK.uid + "\n";
			String message2 = "Dvk:" + ServiceInfo.getInstance().getDvk()
					+ "\n";
			String message3 = "Dtn:" + DeviceInfo.getInstance().getDtn() + "\n";
			String message4 = "OsVersion:"
					+ DeviceInfo.getInstance().getOsVersion() + "\n";
			String message5 = "RoleId:"
					+ AccountInfo.getInstance().getGameRoleID() + "\n";
			String message6 = "RoleName:"
					+ AccountInfo.getInstance().getGameRoleName() + "\n";
			// An extra empty "GPA:" line, which the user fills in, before the question prompt,
			// making eight lines in this draft.
			String message7 = "GPA:" + "\n";
			String message8 = "Your Questions:" + "\n";
			data.putExtra(Intent.EXTRA_TEXT, message1 + message2 + message3
					+ message4 + message5 + message6 + message7 + message8);
			startActivity(data);
		} else if (v.getId() == R.id.feedback_suggestion) {
			data = new Intent(Intent.ACTION_SENDTO);
			data.setData(Uri.parse("mailto:support@feedback.example"));
			data.putExtra(Intent.EXTRA_SUBJECT, "SkylineGames Suggestions");
			String message1 = "UserId:" + SkyGameSDK.uid + "\n";
			String message2 = "RoleId:"
					+ AccountInfo.getInstance().getGameRoleID() + "\n";
			String message3 = "RoleName:"
					+ AccountInfo.getInstance().getGameRoleName() + "\n";
			String message4 = "Your Suggestions:" + "\n";
			data.putExtra(Intent.EXTRA_TEXT, message1 + message2 + message3
					+ message4);
			startActivity(data);
		} else if (v.getId() == R.id.feedback_rolequestion) {
			data = new Intent(Intent.ACTION_SENDTO);
			data.setData(Uri.parse("mailto:support@feedback.example"));
			data.putExtra(Intent.EXTRA_SUBJECT, "SkylineGames Role Questions");
			String message1 = "UserId:" + SkyGameSDK.uid + "\n";
			String message2 = "RoleId:"
					+ AccountInfo.getInstance().getGameRoleID() + "\n";
			String message3 = "RoleName:"
					+ AccountInfo.getInstance().getGameRoleName() + "\n";
			String message4 = "Your Questions:" + "\n";
			data.putExtra(Intent.EXTRA_TEXT, message1 + message2 + message3
					+ message4);
			startActivity(data);
		}
	}
}
