/*
 * Callback that receives the last-login account history entry after it has been deleted.
 */
package com.lorravel.skylinesdk.ui.listener;

import com.lorravel.skylinesdk.protocol.base.info.AccountHistoryInfo;

public interface OnLastLoginAccountDeletedListener {
    public void deleted(AccountHistoryInfo lastLoginAccountBean);
}
