/*
 * Hosts a libGDX game view (BlockBreak) in a RelativeLayout and lays AdMob banner,
 * medium-rectangle and interstitial ads, plus a hidden stage list, over it. The static native*
 * methods can be called from any thread: each posts a message code to the static mHandler, and
 * handleMessage maps that code to an instance method that runs on the main thread. Because
 * onCreate creates that handler, it must run before any native* call. The ad setup messages queued
 * in onCreate run only after onCreate returns, so every field they use is already set. Static
 * flags (bExit, bfirst, iMoreGameIndex) carry state between the posting side, the ad listeners and
 * the store-link methods.
 */
package kr.allatec.bb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GameActivity extends AndroidApplication 
{
	/**
	 * Message codes stored in Message.what; handleMessage switches on them, and each handled code
	 * calls exactly one method.
	 */
	protected static final int ADMOB_CALLINTERSTITIAL = 15;
	protected static final int ADMOB_INTERSTITIAL_FINISH = 13;
	protected static final int ADMOB_SHOWINTERSTITIAL_EXIT = 14;
	protected static final int ADMOB_SHOWINTERSTITIAL = 1;
	protected static final int ADMOB_LAYERTOP = 2;
	protected static final int ADMOB_SHOWBANNER = 3;
	protected static final int ADMOB_HIDEBANNER = 4;
	protected static final int ADMOB_LAYERBOTTOM = 5;
	protected static final int ADMOB_SHOWHALF = 6;
	protected static final int ADMOB_HIDEHALF = 7;
	protected static final int ADMOB_INTERSTITIALSHOW = 8;	
	protected static final int ADMOB_INTERSTITIALHIDE = 9;		
	protected static final int ADMOB_MAKEBANNER = 10;
	protected static final int ADMOB_MAKEHALF = 11;
	protected static final int ADMOB_MAKEINTERSTITIAL = 12;
	protected static final int CHECKMOREGAME = 18;
	/**
	 * Set when an interstitial closes and its reload has been requested, so later closes skip the
	 * reload. It is cleared by the "No" button and by each show.
	 */
	protected static boolean bExit = false;
	/**
	 * Index into the package lists used by CheckMoreGame and SendUrl. It is set by
	 * nativeCheckMoreGame and reset to 99 when the package lookup throws, so 99 is the value the
	 * game reads back through nativeGetMoreGame when no match is found.
	 */
	public static int iMoreGameIndex = 99;
	public View gameView;
	public  BlockBreak bb;	
	protected Activity mActivity;
	protected LinearLayout mLayout;
	protected RelativeLayout mLayoutHalf;	
	protected RelativeLayout mLayoutBanner;
	protected AdView mAdViewHalf;	
	protected AdView mAdViewBanner;
	/**
	 * Becomes true the first time the listener set by MakeInterstitialAd sees a load failure, and
	 * is never set back to false; ShowInterstitialFinish reports it as 1.
	 */
	public static boolean bfirst = false;
	/**
	 * Shared by every static native* method; it is null until onCreate runs, so a call made before
	 * then throws NullPointerException.
	 */
	protected static Handler mHandler;
	AdRequest.Builder adRequestBuilder;	
	public RelativeLayout layout;
	public ListView subStageList;
	int color;
	protected int mParent;
	String sUSIM;
	public String snation;
	    
	protected InterstitialAd mInterstitial;
    

    public boolean bNext = false;

    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        // full screen
        Rect rect = new Rect();
        
        // Window features must be requested before any content view is set, so this comes ahead of
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				 			 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        layout = new RelativeLayout(this);
        bb = new BlockBreak( this );
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useAccelerometer = false;
        cfg.useCompass = false;
        cfg.useWakelock = true;
        cfg.useGL20 = true;        

        // Returns the view that renders bb with these settings; bb receives that view's context
        // right after, so its activity is set before the view is added to the layout.
        gameView = this.initializeForView( bb, cfg );
        
        bb.setActivity(gameView.getContext());        

        layout.addView(gameView);
        this.setContentView(layout);  
        
        // snation stays empty if the country lookup throws; the exception is swallowed so that
        // startup goes on.
        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        snation = "";
        try
        {
        	snation = tm.getNetworkCountryIso();
        }
        catch( Exception ex)
        {
        	
        }
        // admob
        mHandler =  new Handler() 
		{
			@Override
			public void handleMessage( Message msg ) 
			{
				switch(msg.what)
				{
				case ADMOB_CALLINTERSTITIAL:
					CallInterstitialAd();
					break;
				case ADMOB_SHOWINTERSTITIAL:
					bExit = false;
					ShowInterstitialAd(0);
					break;
					
				case ADMOB_SHOWINTERSTITIAL_EXIT:
					// The exit dialog is shown first, then the interstitial is shown over it. Like a
					// plain show, its close requests a new ad.
					bExit = false;
					onExit();
					ShowInterstitialAd(1);
					break;
					
				case ADMOB_LAYERTOP:
					LayoutTop();
					break;
				case ADMOB_SHOWBANNER:
					ShowBanner();
					break;
				case ADMOB_HIDEBANNER:
					HideBanner();
					break;
				case ADMOB_LAYERBOTTOM:
					LayoutBottom();
					break;
				case ADMOB_SHOWHALF:
					ShowHalf();
					break;
				case ADMOB_HIDEHALF:
					HideHalf();
					break;
				case ADMOB_MAKEBANNER:
					MakeBanner();
					break;
				case ADMOB_MAKEHALF:
					MakeHalf();
					break;
				case ADMOB_MAKEINTERSTITIAL:
					MakeInterstitialAd();
					break;
				case ADMOB_INTERSTITIAL_FINISH:
					ShowInterstitialFinish();
					break;
				case CHECKMOREGAME:
					CheckMoreGame();
					break;
				}
				// Codes without a case, such as 8 or 9, fall through the switch and reach only the
				// base handler.
				super.handleMessage( msg );
			}
		};
		
		// These calls only queue messages, so they run after onCreate returns and in this order:
		// make the banner, pin it top-left, hide it, then make and hide the half ad.
		// MakeInterstitialAd therefore sees mInterstitial, which is assigned a few lines below.
		nativeMakeBanner();
		nativeLayoutTop();
		nativeHideBanner();

		nativeMakeHalf();
		nativeHideHalf();
		
		mInterstitial = new InterstitialAd(this);			
		mInterstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");		
		
		nativeMakeInterstitialAd();    

		// A transparent, divider-less, scrollbar-free list added over the game view and kept
		// invisible. Cache colour hint 0 keeps the list background from being painted opaque while
		// it scrolls.
		subStageList = new ListView(this);
		color = subStageList.getDrawingCacheBackgroundColor();
		subStageList.setDividerHeight(0);
		subStageList.setVerticalFadingEdgeEnabled(false);
		subStageList.setCacheColorHint(0);
		subStageList.setBackgroundColor(0);
		subStageList.setDrawingCacheBackgroundColor(0);
		subStageList.setScrollbarFadingEnabled(false);
		subStageList.setVerticalScrollBarEnabled(false );

		DisplayMetrics dm = getResources( ).getDisplayMetrics( );
		// Sizes are in dp and are converted to pixels for the device. At density 2.0 the width of
		// 140 becomes 280 px, the top padding of 130 becomes 260 px and the bottom padding of 80
		// becomes 160 px. Left and right padding stay 0 because a new Rect starts at zero.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, dm ), RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rect.top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, dm );
		rect.bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, dm );
		subStageList.setPadding(rect.left, rect.top, rect.right, rect.bottom);
		subStageList.setLayoutParams(param);
		layout.addView(subStageList);
		subStageList.setVisibility(View.INVISIBLE);
		
        // Sets the same root layout again, now with the list attached; the ad overlays are added
        // later by the queued messages.
        setContentView( layout );
        
    }
    @Override
    public void onStart()
    {
          super.onStart();
    }
    @Override
    public void onPause()
    {
        super.onPause();
    }
    @Override
    public void onResume()
    {
		super.onResume();
    }
    @Override
    public void onDestroy()
    {
               super.onDestroy();
               // Assumes MakeBanner and MakeHalf have built both ad views; if their messages never
               // ran, these fields are null and the calls throw.
               mAdViewBanner.destroy();
               mAdViewHalf.destroy();
               Log.w( "WindowedTest", "destroying");
    }
    
    //market url   
    public void WriteMent0()
    {
    	String strurl = "market://details?id=";
        strurl += "com.paleblue.tetris";
        try
        {
            Uri uri = Uri.parse(strurl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
    
    public void WriteMent1()
    {
    	String strurl = "market://details?id=";
        strurl += "com.paleblue.bricks";
        try
        {
             Uri uri = Uri.parse(strurl);
             Intent intent = new Intent(Intent.ACTION_VIEW, uri);
             startActivity(intent);
         } 
         catch (Exception e) 
         {
             e.printStackTrace();
         }
    }
    
    public void WriteMent2()
    {
    	String strurl = "market://details?id=";
        strurl += "com.paleblue.blockpuzzle4";
        try
        {
             Uri uri = Uri.parse(strurl);
             Intent intent = new Intent(Intent.ACTION_VIEW, uri);
             startActivity(intent);
         } 
         catch (Exception e) 
         {
             e.printStackTrace();
         }
    }
    
    public void onExit()
    {
		// Yes finishes the activity, calls System.exit, and then kills its own process, so nothing
		// after it runs. No only clears bExit, so the next interstitial close can request a reload
		// again.
		new AlertDialog.Builder(this)
		.setTitle("Exit")
		.setMessage("Do you want exit?")
		.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				finish();
				System.gc();
				System.gc();
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		})
		.setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				bExit = false;
			}
		}).show();
    }
    /**
     * Returns 1 once any interstitial load has failed under the listener from MakeInterstitialAd,
     * otherwise 0; the flag is only read here, never reset.
     */
    protected static int ShowInterstitialFinish()
    {
    	int FlagShowFinish = 0;
		if(bfirst)
			FlagShowFinish = 1;
		
		return FlagShowFinish;
    }
    protected void MakeInterstitialAd()
    {
    	// Sets the first listener and starts the first load. Both close and failure request a new
    	// ad right away, so after each event one load is always pending.
    	adRequestBuilder = new AdRequest.Builder();		
		
		mInterstitial.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				
			}
			@Override
			public void onAdClosed()
			{
				AdRequest.Builder adRequestBuilder = new AdRequest.Builder();			
				mInterstitial.loadAd( adRequestBuilder.build() );
			}
			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				// Only this listener sets bfirst, and ShowInterstitialAd replaces the listener, so
				// failures after the first show no longer change bfirst.
				bfirst = true;
				AdRequest.Builder adRequestBuilder = new AdRequest.Builder();			
				mInterstitial.loadAd( adRequestBuilder.build() );
				Log.d("onAdFailedToLoad", "%d" + errorCode );
			}
			@Override
			public void onAdLeftApplication()
			{
				
			}
		});		
		
		mInterstitial.loadAd( adRequestBuilder.build() );		
    }    
    public void CallInterstitialAd()
    {
    }
    
    /**
     * Shows the loaded ad and then swaps in a listener that reloads on close only while bExit is
     * false, setting it true on the first such close. Callers clear bExit before each show, so
     * each show leads to at most one reload from its close. The exit argument does not change what
     * this method does.
     */
    public void ShowInterstitialAd(int exit)
    {    	
    	mInterstitial.show();
    	    	
		// Set after show() and before the ad can close, so this listener receives the close of the
		// ad just shown.
		mInterstitial.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				
			}
			@Override
			public void onAdClosed()
			{
				// Example: show clears bExit, the user closes the ad, and bExit flips to true with
				// one load requested. A later close with no show in between requests nothing.
				if( bExit == false )
				{
					bExit = true;

					AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
					mInterstitial.loadAd( adRequestBuilder.build( ) );					
				}				
				
			}
			@Override
			public void onAdFailedToLoad( int errorCode )
			{
				// Unlike a close, a failed load always retries, whatever bExit holds.
				Log.d("onAdFailedToLoad", "%d" + errorCode );
				AdRequest.Builder adRequestBuilder = new AdRequest.Builder();			
				mInterstitial.loadAd( adRequestBuilder.build() );
			}
			@Override
			public void onAdLeftApplication()
			{
				
			}
		});
    }
    protected void MakeBanner()
    {
		// A full-size transparent RelativeLayout is stacked over the content so that the banner
		// can be placed by rules; LayoutTop and LayoutBottom later replace those rules.
		mLayoutBanner = new RelativeLayout(this);
        addContentView(mLayoutBanner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        try
		{
			mAdViewBanner = new AdView(this);
			mAdViewBanner.setAdSize(AdSize.BANNER);
			mAdViewBanner.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			mAdViewBanner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			RelativeLayout.LayoutParams paramrel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramrel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            paramrel.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            mAdViewBanner.setLayoutParams(paramrel);
			mLayoutBanner.addView(mAdViewBanner);
			mAdViewBanner.setAdListener(new AdListener()
			{
				@Override
				public void onAdLoaded() 
				{
					super.onAdLoaded();
					runOnUiThread(new Runnable() 
					{
						@Override
						public void run() 
						{
						}
					});
				}
				@Override
				public void onAdFailedToLoad(int errorCode)
				{
					// Any failed load starts a new request at once, with no limit on retries; the
					// half ad below does the same.
					Log.d("onAdFailedToLoad", "%d" + errorCode );
					AdRequest adRequest1 = new AdRequest.Builder().build();
					mAdViewBanner.loadAd(adRequest1);
				}
			});
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdViewBanner.loadAd(adRequest);
		}
		catch( Exception e ) 
		{
			Log.i("test", "AdMob Failed");
		}
    }    
    
	protected void MakeHalf()
	{
				
		// Same build as MakeBanner, but with a medium rectangle centred at the top of its own
		// overlay layer.
		mLayoutHalf = new RelativeLayout(this);
		addContentView(mLayoutHalf, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		try
		{
			mAdViewHalf = new AdView(this);
			mAdViewHalf.setAdSize(AdSize.MEDIUM_RECTANGLE);
			mAdViewHalf.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			mAdViewHalf.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			RelativeLayout.LayoutParams paramrel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramrel.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            paramrel.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mAdViewHalf.setLayoutParams(paramrel);
			mLayoutHalf.addView(mAdViewHalf);
			mAdViewHalf.setAdListener(new AdListener()
			{
				@Override
				public void onAdLoaded() 
				{
					super.onAdLoaded();
					runOnUiThread(new Runnable() 
					{
						@Override
						public void run() 
						{
						}
					});
				}
				@Override
				public void onAdFailedToLoad(int errorCode)
				{
					Log.d("onAdFailedToLoad", "%d" + errorCode );
					AdRequest adRequest1 = new AdRequest.Builder().build();
					mAdViewHalf.loadAd(adRequest1);
				}
			});
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdViewHalf.loadAd(adRequest);
		}
		catch( Exception e ) 
		{
			Log.i("test", "AdMob Failed");
		}
	}
    
	/**
	 * Each native* method builds a fresh Message holding only a code and sends it to mHandler; the
	 * work happens later on the main thread, so the caller never waits for the result.
	 */
	public static void nativeMakeInterstitialAd()
	{
		Message msg = new Message();
		msg.what = ADMOB_MAKEINTERSTITIAL;
		mHandler.sendMessage(msg);
	}
	
	public static void nativeShowInterstitialAd()
	{
		Message msg = new Message();
		msg.what = ADMOB_SHOWINTERSTITIAL;
		mHandler.sendMessage(msg);
	}
	
	public static void nativeShowInterstitialAdExit()
	{
		Message msg = new Message();
		msg.what = ADMOB_SHOWINTERSTITIAL_EXIT;
		mHandler.sendMessage(msg);
	}
	
	public static void nativeMakeBanner()
	{
		Message msg = new Message();
		msg.what = ADMOB_MAKEBANNER;
		mHandler.sendMessage(msg);
	}
	
	public static void nativeMakeHalf()
	{
		Message msg = new Message();
		msg.what = ADMOB_MAKEHALF;
		mHandler.sendMessage(msg);
	}
	
	public static void nativeLayoutTop()
	{
		Message msg = new Message();
		msg.what = ADMOB_LAYERTOP;
		mHandler.sendMessage(msg);
	}
	
	public static void nativeLayoutBottom()
	{
		Message msg = new Message();
		msg.what = ADMOB_LAYERBOTTOM;
		mHandler.sendMessage(msg);
	}	
	
	public static void nativeShowBanner()
	{
		Message msg = new Message();
		msg.what = ADMOB_SHOWBANNER;
		mHandler.sendMessage(msg);
	}
	
	public static void nativeHideBanner()
	{
		Message msg = new Message();
		msg.what = ADMOB_HIDEBANNER;
		mHandler.sendMessage(msg);
	}
	
	public static void nativeShowHalf()
	{
		Message msg = new Message();
		msg.what = ADMOB_SHOWHALF;
		mHandler.sendMessage(msg);
	}
	
	public static void nativeHideHalf()
	{
		Message msg = new Message();
		msg.what = ADMOB_HIDEHALF;
		mHandler.sendMessage(msg);
	}	
    
    /**
     * Replaces the banner's rules so that it sits at the top-left of mLayoutBanner; it only takes
     * effect because the parent is a RelativeLayout.
     */
    public void LayoutTop()
    {
    	RelativeLayout.LayoutParams paramrel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramrel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        paramrel.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mAdViewBanner.setLayoutParams(paramrel);
    }
    
    /**
     * Same as LayoutTop but anchored to the bottom-left.
     */
    public void LayoutBottom()
    {
    	RelativeLayout.LayoutParams paramrel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramrel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        paramrel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mAdViewBanner.setLayoutParams(paramrel);
    }
    
    public void ShowBanner()
    {
    	mAdViewBanner.setVisibility(View.VISIBLE);
    }
    
    /**
     * GONE rather than INVISIBLE, so the hidden ad takes no space in its overlay; HideHalf does
     * the same.
     */
    public void HideBanner()
    {
    	mAdViewBanner.setVisibility(View.GONE);
    }    
    
    public void ShowHalf()
    {
    	mAdViewHalf.setVisibility(View.VISIBLE);
    }
    
    public void HideHalf()
    {
    	mAdViewHalf.setVisibility(View.GONE);
    }      
    
    /**
     * Looks up the package at iMoreGameIndex and keeps the index only if that package is
     * installed. Indices 0 to 4 are valid; a missing package, or any other index such as 5 or 99,
     * throws, is caught here, and sets the index to 99.
     */
    public void CheckMoreGame()
    {
    	String appname[] = {
    			"kr.mrgames.superarrow", 
    			"com.mrgames.bshotgooglefree",
    			"kr.mforce.dart",
    			"com.mrgames.airshotgooglefree",
    			"com.sampledev.farmmaster2048" };    			
    	
    	try
    	{
    		getPackageManager().getPackageInfo(appname[iMoreGameIndex], PackageManager.GET_ACTIVITIES);
    	}
    	catch( Exception e )
    	{
    		e.printStackTrace();
    		iMoreGameIndex = 99;
    	}    	
    }
    
    /**
     * Stores the index now but checks it later on the main thread, so nativeGetMoreGame returns
     * the unchecked index until the queued CheckMoreGame has run.
     */
    protected static void nativeCheckMoreGame(int idx)
    {
    	iMoreGameIndex = idx;
    	Message msg = new Message();
		msg.what = CHECKMOREGAME;
		mHandler.sendMessage(msg);
    }    
    
    protected static int nativeGetMoreGame()
    {
    	return iMoreGameIndex;
    }
    
    
    /**
     * Returns false only for NameNotFoundException; any other exception from the lookup is thrown
     * to the caller.
     */
    public boolean isPackageInstalled(String packagename) 
    {
        try
        {
            getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES );
        } 
        catch (PackageManager.NameNotFoundException e)
        {
        	e.printStackTrace();
            return false;
        }
        return true;
    }    
    
    /**
     * Maps iMoreGameIndex 0 to 5 onto a package id. For any other value, such as 99, the URI keeps
     * an empty id and is still launched; a failure to start the activity is printed and ignored.
     */
    public void SendUrl( )
    {
    	String strurl = "market://details?id=";

    	switch( iMoreGameIndex )
    	{
    	case 0:
    		strurl += "kr.mrgames.superarrow";
    		break;
    	case 1:
    		strurl += "com.mrgames.bshotgooglefree";
    		break;
    	case 2:
    		strurl += "kr.mforce.dart";
    		break;
    	case 3:
    		strurl += "com.mrgames.airshotgooglefree";
    		break;
    	case 4:
    		strurl += "com.sampledev.farmmaster2048";
    		break;
    	case 5:
    		strurl += "com.moventer.slashsweets_free";
    		break;
    	}
             
        try 
        {
            Uri uri = Uri.parse(strurl);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }    
}
