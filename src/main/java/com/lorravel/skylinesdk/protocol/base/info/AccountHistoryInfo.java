/*
 * Holds one saved login record and turns it into and out of a single comma-joined line. toString
 * writes the seven fields in a fixed order, and toObj splits such a line back into those fields,
 * so the two methods must keep the same field order.
 */
package com.lorravel.skylinesdk.protocol.base.info;

import android.text.TextUtils;

import com.lorravel.skylinesdk.util.GLog;

import java.util.Arrays;

public class AccountHistoryInfo 
{
	String accountName="";
	int accountType=-1;
	String pwd="";
	String thirdUid="";
	String thirdAccountName="";
    String boundMobile="";
    String boundEmail="";
	
	public String  getAccountName() {
		return accountName;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public int getAccounttype() {
		return accountType;
	}
	public void setAccountType(int accounttype) {
		accountType = accounttype;
	}
	public String getPwd() {
		return pwd;
	}
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
	public String getThirdUid() {
		return thirdUid;
	}
	public void setThirdUid(String thirdUid) {
		this.thirdUid = thirdUid;
	}
	public String getThirdAccountName() {
		return thirdAccountName;
	}
	public void setThirdAccountName(String thirdAccountName) {
		this.thirdAccountName = thirdAccountName;
	}
	
	public String getBoundMobile() {
		return boundMobile;
	}
	public void setBoundMobile(String boundMobile) {
		this.boundMobile = boundMobile;
	}
	public String getBoundEmail() {
		return boundEmail;
	}
	public void setBoundEmail(String boundEmail) {
		this.boundEmail = boundEmail;
	}
	
	
	/**
	 * Parses the line that toString built. An empty string leaves every field unchanged. Any
	 * exception, such as a non-numeric type slot, a null value or too few fields, is printed, and
	 * fields assigned before the failure keep their new values.
	 */
	public void toObj(String value )
	{
		// the raw value holds the password, so it is not logged
		GLog.d("账号历史解析-->");
		try
		{
			
			if(!value.equals(""))
			{
					// The -1 limit keeps trailing empty fields, so a record with a blank mobile
					// and email still yields its last two slots.
					String[] tValue=value.split(",",-1);
					// The password may hold commas, so the fields after it are counted from the end.
					int last=tValue.length-1;
					this.accountName=tValue[0];
					this.accountType=Integer.parseInt(tValue[1]);
					// Example: 'a,1,p,q,u,n,m,e' splits into eight parts and last is 7. Copying
					// indexes 2 to 3 rejoins the password as 'p,q', and thirdUid comes from index
					// 4.
					this.pwd=TextUtils.join(",", Arrays.copyOfRange(tValue, 2, last-3));
					this.thirdUid=tValue[last-3];
					this.thirdAccountName=tValue[last-2];
					this.boundMobile=tValue[last-1];
					this.boundEmail=tValue[last];
					GLog.d("accountName="+this.accountName);
					GLog.d("accountType="+this.accountType);
					GLog.d("pwd=***");
					GLog.d("thirdUid="+this.thirdUid);
					GLog.d("thirdAccountName="+this.thirdAccountName);
					
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public String toString() {
		// Only the password is rejoined on parsing, so a comma inside the name or any of the four
		// trailing fields would shift the slots that toObj reads.
		return  this.accountName+","+
							this.accountType+","+
							this.pwd+","+
							this.thirdUid+","+
							this.thirdAccountName+","+
							this.boundMobile+","+
							this.boundEmail;
	}
	
}
