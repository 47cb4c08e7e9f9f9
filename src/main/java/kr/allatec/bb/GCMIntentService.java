/*
 * Handles Google Cloud Messaging callbacks: a new registration ID is posted as a form to a
 * registration page, and each pushed message becomes a system notification. The post sends the ID,
 * the package name and the network country code. The notification uses that same country code to
 * choose Korean or English extras, and opens either the game or a supplied URL. Registration,
 * unregistration and HTTP errors are only logged.
 */
package kr.allatec.bb;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class GCMIntentService extends GCMBaseIntentService {
	/**
	 * The registration endpoint can be replaced at startup through the gcm.insert_page system
	 * property; the constant is only the default.
	 */
	private static final String INSERT_PAGE = System.getProperty("gcm.insert_page", "http://203.0.113.10:5507/gcm/insert_registration.asp");
	
	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	
	private static final String TAG = "GCM";
	
	public GCMIntentService() {
		super(SENDER_ID);
	}
	
	@Override
	protected void onMessage(Context context, Intent intent) {
		// Only the standard GCM receive action produces a notification; any other action is
		// ignored.
		if(intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")){
			showMessage(context, intent);
		}
	}
   
	@Override
	protected void onRegistered(Context context, String regID) {
		// A null or empty ID is dropped without logging or posting.
		if(regID == null || regID.equals("")) {
			
		} else {
			Log.w(TAG, "onRegistered!! " + regID);   
			insertRegistrationID(regID);
		}
	}
	
	@Override
	protected void onUnregistered(Context context, String regID) {
		Log.w(TAG, "onUnregistered!! " + regID);
	}

	@Override
	protected void onError(Context context, String msg) {
		Log.w(TAG, "onError!! " + msg);
	}
	
	public void showToast(){
	
	}
	
	private void showMessage(Context context, Intent intent){
		String kr_title = intent.getStringExtra("kr_title");
		String kr_msg = intent.getStringExtra("kr_msg");
		String en_title = intent.getStringExtra("en_title");
		String en_msg = intent.getStringExtra("en_msg");
		String url = intent.getStringExtra("url");
		String snation = "";
		
		TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		try {
			// A failure here leaves snation empty, which later selects the English texts.
			snation = tm.getNetworkCountryIso();
		} catch (Exception e) {
		}
		
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent contentIntent;
		
        // An empty url extra opens GameActivity in a new task; otherwise the URL is handed to
        // whatever app can view it.
        if(url.equals("")){
        	Intent notificationIntent = new Intent(context, GameActivity.class);
        	notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);        
        	contentIntent = PendingIntent.getActivity(context,0,notificationIntent,0);
        }else{
	    	Uri uri = Uri.parse(url);
	        Intent notificationIntent = new Intent(Intent.ACTION_VIEW, uri);
	        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        contentIntent = PendingIntent.getActivity(context,0,notificationIntent,0);
        }
        
		Notification notification = new Notification();
		notification.icon = R.drawable.icon;
		notification.when = System.currentTimeMillis();
		// The pattern reads as wait 500 ms, vibrate 100 ms, pause 500 ms, vibrate 100 ms.
		notification.vibrate = new long[]{500, 100, 500, 100}; //진동
		notification.sound = Uri.parse("/system/media/audio/notifications/20_Cloud.ogg"); //소리
		notification.flags = Notification.FLAG_AUTO_CANCEL;

		// Korean text for Korean networks, English otherwise
		if(snation.equals("kr")){
			notification.tickerText = kr_title;
			// recoverBuilder starts from the fields set above, so the icon, time, vibration, sound
			// and auto-cancel carry over while the title, text and tap action are set here.
			notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(kr_title).setContentText(kr_msg).setContentIntent(contentIntent).build();
		} else {
			notification.tickerText = en_title;
			notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(en_title).setContentText(en_msg).setContentIntent(contentIntent).build();
		}
		// Notification ID 0 is reused, so each new push replaces the one still shown.
		notificationManager.notify(0, notification); 
	}
	
	public void insertRegistrationID(String id){
		try {
			String snation = "";
			String pac = this.getPackageName();
			TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
			try {
				snation = tm.getNetworkCountryIso();
			} catch (Exception e) {
			}
			
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(INSERT_PAGE);
			ArrayList<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("keyid", id ));
			nameValuePairs.add(new BasicNameValuePair("code", pac ));
			nameValuePairs.add(new BasicNameValuePair("nation",snation));
			// Form values are URL-encoded as EUC-KR rather than UTF-8.
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"EUC-KR"));
			// The response is not read, and the call blocks the current thread until the request
			// completes or fails.
			httpclient.execute(httpPost);
		} catch (Exception e){
			e.printStackTrace();
		}	
	}
}
