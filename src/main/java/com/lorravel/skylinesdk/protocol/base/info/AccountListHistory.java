/*
 * Keeps a local history of logged-in accounts in a private SharedPreferences file. Each record is
 * the comma-joined text of an AccountHistoryInfo, RC4-encrypted and stored as a map value keyed by
 * its save time in milliseconds. The whole map is Java-serialized, hex-encoded and written under
 * one preference key. A static map caches the decoded map after the first read; saving, deleting
 * and listing all work on that cache, and each opens the file through SkyGameSDK.context. getList
 * decrypts the entries newest first.
 */
package com.lorravel.skylinesdk.protocol.base.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorravel.skylinelib.RC4.RC4;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SkyUiUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 本地游戏帐号操作
 *
 */
public class AccountListHistory
{

	/**
	 * The single preference key that holds the hex text of the whole serialized map.
	 */
	public static final String SharedPreferencesKEY="accountlist";
	public static final String FILENAME=SkyUiUtils.SharedPreferences_skyline_accountlist;
	 // 存账号的 map
	static Map<String, String> map = null;
	
	/**
	 * Used for every record in both directions, so changing it turns already stored records into
	 * text that toObj cannot parse.
	 */
	static String RC4_Key="alistsky";
	
	public AccountListHistory()
	{
	}
	
	/**
	 * 保存登陆的游戏帐号历史纪录
	 */
	public static void save(AccountHistoryInfo accountHistoryInfo)
	{
	    // Saving first drops a stored record with the same name and type, so logging in again
	    // moves that account to the newest slot.
	    saveordelete(accountHistoryInfo,false);
	}
	

    /**
     * Empties the cached map and every entry in the preference file, not just the history key.
     */
    public static void delete()
    {
        if(map!=null)
        {
            map.clear();
        }
        SharedPreferences sharedata =SkyGameSDK.context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor sb=sharedata.edit();
        sb.clear().commit();
    }

	/**
	 * Shared by save and delete. Records match on account name and type only, so an entry with a
	 * changed password or bound mobile is still treated as the same account.
	 */
	private static void saveordelete(AccountHistoryInfo accountHistoryInfo,boolean isDelete)
	{
	    try
	    {
	        // Encrypted before the map is loaded. On save this ciphertext becomes the new map
	        // value; on delete it is only logged.
	        String enaAcountName=RC4.encry_RC4_string(accountHistoryInfo.toString().getBytes(), RC4_Key);
	        
	        if(map==null)
	        {
	            // A missing, empty or unreadable stored value makes read return null, and the
	            // history then starts as an empty map.
	            map=read();
	            if(map==null)
	            {
	                map=new HashMap<String, String>();
	            }
	        }
	        
	        //每次读新版本账号 如果有相同账号删除
            if(map!=null)
            {
                Iterator<String> keys=map.keySet().iterator(); 
                String value;
                //新版的账号历史值
                AccountHistoryInfo itemAHInfo=new AccountHistoryInfo();     
                boolean isHave=false;
                String key=null;   
                // Stops at the first match, so each call removes at most one existing entry.
                while (keys.hasNext()) 
                {  
                    key=keys.next();  
                    //读取存储的账号信息
                    value=RC4.decry_RC4(map.get(key), RC4_Key);
                    itemAHInfo.toObj(value);
                    //比较新版是否有账号存在
                    if(itemAHInfo.getAccountName().equals(accountHistoryInfo.getAccountName())
                       &&itemAHInfo.getAccounttype()==accountHistoryInfo.getAccounttype())
                    {
                        isHave=true;
                        break;
                    }
                }
                if(isHave)
                {
                    GLog.d(enaAcountName+" 已经存在！");
                    // key still names the matched entry because the loop broke right after setting
                    // it. Removing after the loop avoids changing the map while its key iterator
                    // is in use.
                    map.remove(key);
                }
            }
	        
	        if(!isDelete)
	        {
	            // Keys are millisecond times as text, so a second save within the same millisecond
	            // replaces the entry stored under that key.
	            map.put(""+System.currentTimeMillis(), enaAcountName);
	        }
	        
	        SharedPreferences sharedata =SkyGameSDK.context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor sb=sharedata.edit();
			
			//保存obj
			ByteArrayOutputStream bos=new ByteArrayOutputStream();
			ObjectOutputStream os = new ObjectOutputStream(bos);
			// Writes the HashMap with Java serialization, which read must cast back to a map.
			os.writeObject(map);
			
			// Hex text is needed because a preference value can only be a string, not raw bytes.
			String bytesToHexString=bytesToHexString(bos.toByteArray());
			
			sb.putString(SharedPreferencesKEY, bytesToHexString);
			// commit writes synchronously, and its boolean result is ignored.
			sb.commit();
			GLog.d("保存obj成功");
			
	    }catch(IOException e)
	    {
	        // Only IOException is caught here; any other exception reaches the caller.
	        e.printStackTrace();
            GLog.d("保存obj失败");
	    }
		
		
	}
	
	
	/**
	 * 删除某个帐号
	 * @param accountHistoryInfo 要删除的帐号
	 */
	public static void delete(AccountHistoryInfo accountHistoryInfo)
	{
	    saveordelete(accountHistoryInfo,true);
	}
	
	
	/**
	 * 得到游戏帐号历史纪录
	 * @return 帐号列表
	 */
	public static List getList()
	{
		List<AccountHistoryInfo> list=new ArrayList<AccountHistoryInfo>();
		
        // Loads the cache lazily. If nothing is stored, map stays null, an empty list is returned,
        // and the next call tries to read again.
        if(map==null)
        {
            map=read();
        }
        
		if(map!=null)
		{
    		//按id 由大到小排序
            List<Map.Entry<String,String>> infoIds = new ArrayList<Map.Entry<String,String>>(map.entrySet()); 
            //排序方法 
            Collections.sort(infoIds,new Comparator<Map.Entry<String,String>>() {  
            @Override
            public int compare(Map.Entry<String,String> o1,Map.Entry<String,String> o2)  
            {  
                  // The reversed compare puts larger keys first. Time keys of equal length compare
                  // the same way as numbers, e.g. '200' sorts before '199'.
                  return o2.getKey().compareTo(o1.getKey());  
            }  
                  
            });
            
            String[] l_id;
            AccountHistoryInfo accountHistoryInfo;
    		for(int i=0;i<infoIds.size();i++)
    		{
    			// An entry prints as key=value, so index 1 is the encrypted record text between
    			// the first and any second equals sign.
    			l_id=infoIds.get(i).toString().split("=");
    			accountHistoryInfo=new AccountHistoryInfo();
    			// Each record gets its own holder. A record that fails to parse still appears in
    			// the list, with whatever fields toObj managed to set.
    			accountHistoryInfo.toObj(RC4.decry_RC4(l_id[1], RC4_Key));
    			list.add(accountHistoryInfo);
    			
    		}
		}
		return list;
	}

    
    /** 
     * 二进制bArray到16进制字符串的转换 
     */  
    private static String bytesToHexString(byte[] bArray) 
    {  
        String s;  
        // Null input gives null and an empty array gives an empty string; otherwise each byte
        // becomes two uppercase hex digits.
        if (bArray == null)
        {  
            s = null;  
        }
        else if (bArray.length == 0) 
        {  
            s = "";  
        } 
        else 
        {  
            StringBuffer sb = new StringBuffer(bArray.length);  
            String sTemp;  
            for (int i = 0; i < bArray.length; i++) 
            {  
                // Masking with 0xFF reads the byte as a value from 0 to 255. For example, byte -1
                // becomes 255 and prints as 'ff', not a sign-extended value.
                sTemp = Integer.toHexString(0xFF & bArray[i]);  
                // Single digits get a leading zero, e.g. 10 gives 'a' and is stored as '0A', so
                // every byte takes exactly two characters.
                if (sTemp.length() < 2)  
                    sb.append(0);  
                sb.append(sTemp.toUpperCase());  
            }  
            s = sb.toString();  
        }  
        return s;  
    }

    /**
     * Returns the deserialized map, or null when the key is missing, its value is empty, or
     * decoding or deserializing throws. The cast does not check key and value types.
     */
    @SuppressWarnings(
    { "unchecked" })
    private static Map read()
    {
        try
        {
            SharedPreferences sharedata = SkyGameSDK.context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);

            if (sharedata.contains(SharedPreferencesKEY))
            {
                String string = sharedata.getString(SharedPreferencesKEY, "");
                GLog.d("本地缓存的账号信息---->" + string);
                if(TextUtils.isEmpty(string))
                {
                    return null;
                }

                // Malformed hex makes StringToBytes return null. The stream constructor then
                // throws on it, and the catch below turns that into a null result.
                byte[] stringToBytes = StringToBytes(string);

                // 读取操作
                ByteArrayInputStream bis = new ByteArrayInputStream(stringToBytes);
                ObjectInputStream is = new ObjectInputStream(bis);
                Object readObject = is.readObject();
                GLog.d("读取obj成功");

                return (Map) readObject;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            GLog.d(e.getMessage());
        }
        return null;
    }
    
    /** 
     * 十六进制字符串到二进制数据bArray的转换 
     */  
    private static byte[] StringToBytes(String data) 
    {  
        // Upper-casing first lets lowercase hex digits pass the 'A' to 'F' checks.
        String hexString=data.toUpperCase().trim();
        // An odd length cannot be split into byte pairs, so it returns null.
        if (hexString.length()%2 !=0) 
        {  
            return null;  
        }  
        byte[] retData=new byte[hexString.length()/2];  
        // Each pass consumes two characters, because i advances once in the body and once in the
        // header.
        for(int i=0;i<hexString.length();i++)
        {  
            int int_ch;  // 两位16进制数转化后的10进制数  
            char hex_char1 = hexString.charAt(i); ////两位16进制数中的第一位(高位*16)  
            int int_ch1;  
            if(hex_char1 >= '0' && hex_char1 <='9')  
                int_ch1 = (hex_char1-48)*16;   //// 0 的Ascll - 48  
            else if(hex_char1 >= 'A' && hex_char1 <='F')  
                int_ch1 = (hex_char1-55)*16; //// A 的Ascll - 65  
            else  
                return null;  
            i++;  
            char hex_char2 = hexString.charAt(i); ///两位16进制数中的第二位(低位)  
            int int_ch2;    
            if(hex_char2 >= '0' && hex_char2 <='9') 
            {
                int_ch2 = (hex_char2-48); //// 0 的Ascll - 48  
            }
            else if(hex_char2 >= 'A' && hex_char2 <='F') 
            {
                int_ch2 = hex_char2-55; //// A 的Ascll - 65  
            }
            else  
            {
                return null;  
            }
            int_ch = int_ch1+int_ch2;  
            // i is odd at this point, so i/2 is the byte index. For example, 'FF' at positions 0
            // and 1 gives 15*16+15 = 255, stored at index 0 as byte -1.
            retData[i/2]=(byte)int_ch;//将转化后的数放入Byte里  
        }  
        return retData;  
    }

	/**
	 * Prints a fixed label, since the class holds only static state.
	 */
	@Override
	public String toString() {
		return "AccountListHistory{}";
	}
	

	
}
