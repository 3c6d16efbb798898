/*
 * A list adapter over the saved login history, with one row per account. For the "TW" UI type the
 * constructor also appends a final "login" entry with the localized caption and
 * AccountType.unknow. getView builds each row with the account name, the row's entry as tag and an
 * icon chosen by product and account type. Its clear button asks for confirmation. On yes, the
 * entry is deleted from AccountListHistory and from this list. If it was the last-login account,
 * that record is cleared, the first remaining account is promoted and the
 * OnLastLoginAccountDeletedListener is told.
 */
package com.lorravel.skylinesdk.ui.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorravel.skylinelib.listener.ButtonClickListener;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.base.info.AccountHistoryInfo;
import com.lorravel.skylinesdk.protocol.base.info.AccountListHistory;
import com.lorravel.skylinesdk.protocol.base.info.LastLoginAccount;
import com.lorravel.skylinesdk.protocol.base.info.SdkInfo;
import com.lorravel.skylinesdk.protocol.command.AccountType;
import com.lorravel.skylinesdk.ui.listener.MsgBoxListener;
import com.lorravel.skylinesdk.ui.listener.OnLastLoginAccountDeletedListener;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.SkyUiUtils;
import com.lorravel.skylinesdk.util.StringValues;

import java.util.List;

public class AccountListAdapter extends BaseAdapter {
    private Context context;
    private float textFontsize;
    private OnLastLoginAccountDeletedListener onLastLoginAccountDeletedListener;

    public AccountListAdapter(Context context, float textFontsize, OnLastLoginAccountDeletedListener onLastLoginAccountDeletedListener) {
        this.context = context;
        this.textFontsize = textFontsize;
        this.onLastLoginAccountDeletedListener = onLastLoginAccountDeletedListener;

        // Under "TW" the extra entry is appended at the end, so getCount counts it and index 0
        // stays a real account while any remain.
        accountList = AccountListHistory.getList();
        if (SkyGameSDK.SDKUITYPE.equals("TW")) {
            AccountHistoryInfo accountHistoryInfo = new AccountHistoryInfo();
            accountHistoryInfo.setAccountName(StringValues.UIaccountlogin[SdkLanguage.INDEX]);
            accountHistoryInfo.setAccountType(AccountType.unknow);
            accountList.add(accountHistoryInfo);
        }
    }

    /**
     * Assigned in the constructor; getView and the delete handler read and change it.
     */
    List<AccountHistoryInfo> accountList;

    @Override
    public int getCount() {
        return accountList.size();
    }

    @Override
    public Object getItem(int position) {
        return accountList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift after a removal.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call creates a new row view.
        final SkyListTextView mTextView = new SkyListTextView(context);
        final AccountHistoryInfo accountHistoryInfo = accountList.get(position);
        // An exception while setting the text or icons is printed and skipped; the font size and
        // clear listener below are still applied, and the row is still returned.
        try{
        mTextView.setText(accountHistoryInfo.getAccountName());
        mTextView.setTag(accountHistoryInfo);
        // The login entry (-1) can't be deleted in any product.
        if (accountHistoryInfo.getAccounttype() == AccountType.unknow) {
            mTextView.hidClearTextButtonVisible();
        }
        // For KR, Google and Facebook accounts get their own icon, the unknow entry gets none and
        // any other type gets skylogo.png; TH and VI use google+.png for Google. Any other product
        // shows no icon.
        if (SkyGameSDK.SDKPRODUCTID == SdkInfo.KR) {
            if (accountHistoryInfo.getAccounttype() == AccountType.google) {
                mTextView.setIcon(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "g.png"));
            } else if (accountHistoryInfo.getAccounttype() == AccountType.facebook) {
                mTextView.setIcon(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "facebook.png"));
            } else if (accountHistoryInfo.getAccounttype() == AccountType.unknow) {
                mTextView.hidClearTextButtonVisible();
            } else {
                mTextView.setIcon(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "skylogo.png"));
            }
        }
        if (SkyGameSDK.SDKPRODUCTID == SdkInfo.TH || SkyGameSDK.SDKPRODUCTID == SdkInfo.VI) {
            if (accountHistoryInfo.getAccounttype() == AccountType.google) {
                mTextView.setIcon(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "google+.png"));
            } else if (accountHistoryInfo.getAccounttype() == AccountType.facebook) {
                mTextView.setIcon(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "facebook.png"));
            } else if (accountHistoryInfo.getAccounttype() == AccountType.unknow) {
                mTextView.hidClearTextButtonVisible();
            } else {
                mTextView.setIcon(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "skylogo.png"));
            }
        }
        }catch(Exception e){
            e.printStackTrace();
        }
        // The size is taken as raw pixels, so the caller's value is not scaled again.
        mTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textFontsize);

        mTextView.setClearButtonClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(String value) {
                String message = StringValues.UIdeleateaccount[SdkLanguage.INDEX];
                String yesButtonCaption = StringValues.UIconfirm[SdkLanguage.INDEX];
                String noButtonCaption = StringValues.UIingnore[SdkLanguage.INDEX];
                // The delete happens only on the yes button; the no handler does nothing.
                PopMsgBoxWindow.getInstance().show(message, yesButtonCaption, noButtonCaption, new MsgBoxListener() {
                    @Override
                    public void onYesButtonClick() {
                        // Uses the position captured when this row was built. The last-login
                        // record is read before the list changes so it can be compared with the
                        // removed entry.
                        AccountListHistory.delete(accountList.get(position));
                        AccountHistoryInfo accountHistoryInfo = LastLoginAccount.getAccountHistoryInfo();
                        AccountHistoryInfo deletedAccount = accountList.get(position);
                        GLog.d(deletedAccount.getAccountName());
                        accountList.remove(position);
                        // Removing and then notifying redraws the list without the row and
                        // rebuilds the remaining rows.
                        notifyDataSetChanged();
                        // Names are compared ignoring case, so "Alice" matches a last login of
                        // "alice".
                        if (accountHistoryInfo.getAccountName().equalsIgnoreCase(deletedAccount.getAccountName())) {
                            LastLoginAccount.clear();
                            if (SkyGameSDK.SDKUITYPE.equals("TW")) {
                                // Under "TW" the trailing login entry is always counted. For
                                // example, [B, login] has size 2, so B is promoted, while [login]
                                // alone promotes nobody.
                                if (accountList.size() > 1) {
                                    AccountHistoryInfo newLastAccount = accountList.get(0);
                                    LastLoginAccount.setAccountHistoryInfo(newLastAccount);
                                }
                            } else {
                                // Without the extra entry, any remaining account is enough; the
                                // first in the list becomes the new last login.
                                if (accountList.size() > 0) {
                                    AccountHistoryInfo newLastAccount = accountList.get(0);
                                    LastLoginAccount.setAccountHistoryInfo(newLastAccount);
                                }
                            }
                            // Called only when the deleted entry was the last login, after any
                            // promotion, so the listener sees the new state.
                            onLastLoginAccountDeletedListener.deleted(deletedAccount);
                            GLog.d("clear");
                        }
                    }

                    @Override
                    public void onNoButtonClick() {

                    }
                });

            }
        });

        return mTextView;
    }

}
