/*
 * Launcher screen that walks the user through enabling this keyboard and making it the default
 * input method, and shows StartApp ads. checkEnabled runs on resume and on every focus change,
 * greying out each step that is already done. Dialog buttons either open the system input method
 * settings or the picker. Pressing back shows a rating dialog until the "rated" flag is stored,
 * after which back simply finishes.
 */
package com.gl.iphone5.keyboard.ios7.theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

public class FirstActivity extends Activity {
	
	String appName="Classic Keyboard";
	SharedPreferences prefs = null;
	InputMethodManager imm=null;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private int rated;
	private StartAppAd startAppAd;
	
	@Override
	protected void onResume() {
		super.onResume();
		checkEnabled();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// initialize the StartApp SDK 
		StartAppSDK.init(this, this.getString(R.string.dev_id), this.getString(R.string.app_id), true);
		// show the splash ad
		StartAppAd.showSplash(this, savedInstanceState);
        setContentView(R.layout.activity_first);
        // show the slider ad
        StartAppAd.showSlider(this);
        startAppAd = new StartAppAd(this);
		startAppAd.showAd();
		// A new ad is loaded after showing, so the showAd call in openPreference has one ready.
		startAppAd.loadAd();
		imm=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Holds the showKeyboardFirstTime flag read in openPreference.
		prefs = getSharedPreferences("FirstT", MODE_PRIVATE);
	}

	/**
	 * Disables button1 when this package is among the enabled input methods, and button2 when it
	 * is the default one. With an empty enabled list the loop body never runs, so neither button
	 * is disabled.
	 */
	private void checkEnabled()
	{
		
		List<InputMethodInfo> list = imm.getEnabledInputMethodList();
		for(int i=0;i<list.size();i++)
		{
			String defaultInput = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
			// The default input method setting is a component id that begins with the package
			// name, hence the prefix test.
			if(defaultInput.startsWith(getPackageName()))
				disableOption2();
			if(list.get(i).getPackageName().equals(getPackageName()))
				disableOption1();
		}
	}

	private void disableOption2() {
		Button imePick=findViewById(R.id.button2);
		imePick.setEnabled(false);
		imePick.setFocusable(false);
	}

	private void disableOption1() {
		Button KeyboardEnable=findViewById(R.id.button1);
		KeyboardEnable.setEnabled(false);
		KeyboardEnable.setFocusable(false);
	}

	/*
	 * Button one for opening the required enabler activity
	 */
	public void openKeyboardEnabler(View v)
	{
		// Passed with flag 1, so OK opens the input method settings screen.
		String message="On Next Screen \n\n" +
				">> Check "+getString(R.string.app_name)+" Option \n\n" +
						">> Ignore the warning as we are not going " +
				"to store any credentials\n\n" +
				">> Press Back to complete the process";
		createAlertAndMove(message,1);
	}

	/*
	 * Open default Keyboard Selector
	 */
	public void openDefaultKeyboardSelector(View v)
	{
		showIMpicker();
	}
	
	private void showIMpicker()
	{
		// Fetches its own manager instead of using the field.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showInputMethodPicker();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// Focus comes back after the picker or a dialog closes, so the buttons reflect any change
		// made there.
		checkEnabled();
	}
	
	/**
	 * Shows an ad, then opens the preferences. On the first call only, it stores the flag
	 * synchronously with commit and forces the soft keyboard open; later calls skip this.
	 */
	public void openPreference(View v)
	{
		startAppAd.showAd();
		startAppAd.loadAd();
		Intent in=new Intent(this,KeyboardPreferencesActivity.class);
		startActivity(in);
		if(prefs.getInt("showKeyboardFirstTime",0)==0)
		{
			SharedPreferences.Editor edit=prefs.edit();
			edit.putInt("showKeyboardFirstTime",1);
			edit.commit();
			imm=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
		}
		
	}



	public void disableKeyboard(View v)
	{
		String message="On Next Screen \n\n>> Select a keyboard from the options given below";
		// Flag 0, so OK opens the input method picker.
		createAlertAndMove(message,0);
	}
	/*
	 * Open play store to move to next application by user
	 */
	public void openMoreApps(View v)
	{
		Intent rateIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio"));
		startActivity(rateIntent);
	}
	
	/* Show an alert dialog with message; on OK opens the input method
	 * settings when flag is 1, otherwise the input method picker
	 */
	private void createAlertAndMove(String message,final int flag)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(this.getString(R.string.app_name));
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setIcon(R.drawable.icon);
		builder.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) 
			{
				if(flag==1)
				{
					startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
				}
				else
				{
					showIMpicker();
				}
				dialog.cancel();
			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
	
	/**
	 * Reads the "rated" flag from the "add" preferences; while it is 0 the activity stays open
	 * until a dialog button is chosen.
	 */
	@Override
	  public void onBackPressed() {
		  sp = getSharedPreferences("add",
				     MODE_PRIVATE);
			 editor = sp.edit();
	         rated = sp.getInt("rated", 0);
	         if(rated==0){
	          showRateDialoge();
	         }
	         else
	          finish();
	 }
	  
	 /**
	  * Later finishes without storing the flag, so the dialog returns on the next back press.
	  * Needs Work stores it, opens an email chooser and finishes. Love It stores it and opens the
	  * store page without finishing.
	  */
	 public void showRateDialoge(){
	 
	  try{
	  AlertDialog.Builder builder;
	  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
	  {
	      // Holo dialog theme is available from API 11
	   builder = new  AlertDialog.Builder(this,

	     android.R.style.Theme_Holo_Dialog);
	  }
	  else
	  {
	   builder = new AlertDialog.Builder(this);
	  }
	     builder.setIcon(R.drawable.icon);
	     builder.setTitle(R.string.app_name);
	     builder.setMessage("We are constantly working to improve this app for you. Please help us by giving your valuable feedback.")
	     .setCancelable(false)
	     .setNegativeButton("Later", new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int id) {
	              dialog.cancel();  
	              finish();
	             }
	     })
	     .setNeutralButton("Needs Work", new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int which) {
	          sp = getSharedPreferences("add",
	            MODE_PRIVATE);
	             SharedPreferences.Editor editor = sp.edit();
	             editor.putInt("rated", 1);
	             editor.commit();
	             
	             final Intent share = new Intent(android.content.Intent.ACTION_SEND);
	             // The rfc822 type narrows the chooser to email apps.
	             share.setType("message/rfc822");
	             share.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@example.com"});
	             share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback for "+appName);
	             share.putExtra(android.content.Intent.EXTRA_TEXT, "");
	             startActivity(Intent.createChooser(share, "Choose"));

	             dialog.cancel(); 
	             finish();       
	         }
	     })
	     .setPositiveButton("Love It!", new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int id) {                
	              // Uses the sp field assigned in onBackPressed before this dialog is shown.
	              SharedPreferences.Editor editor = sp.edit();
	                 editor.putInt("rated", 1);
	                 editor.commit();
	              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
	                    + getPackageName())));
	              dialog.cancel();
	            }
	     });
	     AlertDialog alert = builder.create();
	     alert.show();
	  }catch(Exception e){
	   
	  }
	 }
}
