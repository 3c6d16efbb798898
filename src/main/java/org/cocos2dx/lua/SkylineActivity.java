/*
 * Game activity that registers itself with PlatformInterface, creates a platform instance in
 * onCreate, and forwards resume, pause and activity results to that instance's skyGameSDK whenever
 * that SDK object is non-null.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

import com.rennoro.platform.PlatformBase;
import com.rennoro.platform.PlatformInterface;

public class SkylineActivity extends AppActivity 
{
	protected PlatformInterface platformInterface = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		PlatformInterface.SetCocosActivity(this);
		// Later lifecycle methods dereference platformInterface without a null check, so they
		// depend on this assignment in onCreate.
		platformInterface = (PlatformInterface) PlatformBase.CreatePlatform(PlatformInterface.class);
	}
	
	@Override
	protected void onResume() 
	{
	    System.out.println("$$$ onResume");
	    // The SDK is resumed before the superclass resume runs; when skyGameSDK is null only the
	    // superclass resumes.
	    if(platformInterface.skyGameSDK!=null)
	    {
	    	System.out.println("$$$ PlatformInterface onResume");
	        platformInterface.skyGameSDK.onResume();
	    }
	    super.onResume();
	}
	
	@Override
	protected void onPause()
	{
	    System.out.println("$$$ onPause");
	    //SkyGameSDK 生命周期方法
	    if(platformInterface.skyGameSDK != null)
	    {
	        System.out.println("$$$ PlatformInterface onPause");
	        platformInterface.skyGameSDK.onPause();
	    }
	    super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	    super.onActivityResult(requestCode, resultCode, data);
	    // Results reach the SDK only after the superclass has handled them.
	    if(platformInterface.skyGameSDK != null)
	    {
	        platformInterface.skyGameSDK.onActivityResult(requestCode, resultCode, data);
	    }
	}
}
