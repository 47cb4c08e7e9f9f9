/*
 * Checks the activity's static ad and more-games calls and the push service. A local HTTP server,
 * made when the class loads, records each request to the registration path, and its address goes
 * into the system property gcm.insert_page so that the service posts there. The ad tests call the
 * static entry points, then run one frame so the work they post to the main looper runs before the
 * views are read. The push tests run GCMIntentService through Robolectric, then inspect the
 * recorded request or the notification it shows.
 */
package kr.allatec.bb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.IntentServiceController;

/** The ad calls, the more-games links, and push registration and messages. */
public class AdsPushTest extends GameTestCase {
	/**
	 * Each received request as "method content-type body". It is static and shared by all tests,
	 * so a test clears it before reading it.
	 */
	static final List<String> posted = new ArrayList<String>();
	/**
	 * Started once, during class initialisation, before any test here runs the service.
	 */
	static final HttpServer server = startServer();

	/** Stands for the game's registration page, on this machine; the service reads the setting once. */
	static HttpServer startServer() {
		try {
			// Port 0 lets the system pick a free port, which is read back for the property below.
			HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			s.createContext("/gcm/insert_registration.asp", exchange -> {
				// The body is decoded as EUC-KR, the charset the registration test expects the
				// content type to name.
				posted.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " "
						+ new String(exchange.getRequestBody().readAllBytes(), "EUC-KR"));
				// A length of -1 sends the status with no response body.
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			});
			s.start();
			System.setProperty("gcm.insert_page", "http://127.0.0.1:" + s.getAddress().getPort() + "/gcm/insert_registration.asp");
			return s;
		} catch (IOException e) {
			// A static initialiser cannot throw a checked exception, so the IOException is
			// wrapped.
			throw new RuntimeException(e);
		}
	}

	int rule(int verb) {
		// Reads one rule of the banner's RelativeLayout params; the entry is 0 when that rule is
		// not set and nonzero when it is.
		return ((RelativeLayout.LayoutParams) activity.mAdViewBanner.getLayoutParams()).getRules()[verb];
	}

	@Test
	public void adCallsShowHideAndMoveTheAds() {
		GameActivity.nativeShowBanner();
		GameActivity.nativeShowHalf();
		GameActivity.nativeLayoutBottom();
		// The bridge calls post their work to the main looper; one frame lets it run before the
		// views are checked.
		frames(1);
		assertEquals(View.VISIBLE, activity.mAdViewBanner.getVisibility());
		assertEquals(View.VISIBLE, activity.mAdViewHalf.getVisibility());
		// The bottom layout sets ALIGN_PARENT_BOTTOM and leaves ALIGN_PARENT_TOP clear; the top
		// layout below does the reverse.
		assertNotEquals(0, rule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(0, rule(RelativeLayout.ALIGN_PARENT_TOP));

		GameActivity.nativeHideBanner();
		GameActivity.nativeHideHalf();
		GameActivity.nativeLayoutTop();
		frames(1);
		assertEquals(View.GONE, activity.mAdViewBanner.getVisibility());
		assertEquals(View.GONE, activity.mAdViewHalf.getVisibility());
		assertNotEquals(0, rule(RelativeLayout.ALIGN_PARENT_TOP));
		assertEquals(0, rule(RelativeLayout.ALIGN_PARENT_BOTTOM));
	}

	/** Stands for an ad that the ad server loads and the player closes. */
	static class Interstitial extends InterstitialAd {
		/**
		 * Kept so the test can fire onAdClosed itself.
		 */
		AdListener listener;
		int loads;

		Interstitial(Context context) {
			super(context);
		}

		@Override
		public void setAdListener(AdListener listener) {
			this.listener = listener;
		}

		@Override
		public void loadAd(AdRequest request) {
			// No request is sent; the call is only counted.
			loads++;
		}
	}

	@Test
	public void eachClosedInterstitialIsReplaced() {
		Interstitial ad = new Interstitial(activity);
		// Swapped in before the show call, so the activity attaches its listener to this fake.
		activity.mInterstitial = ad;
		GameActivity.nativeShowInterstitialAd();
		frames(1);
		ad.listener.onAdClosed();
		// One load after the first close shows that closing an interstitial shown by the plain
		// call requests the next one.
		assertEquals(1, ad.loads);
		GameActivity.nativeShowInterstitialAdExit();
		frames(1);
		ad.listener.onAdClosed();
		// The exit path reloads on close as well, bringing the count to 2.
		assertEquals(2, ad.loads);
	}

	@Test
	public void moreGamesAreCheckedAndLinked() {
		PackageInfo info = new PackageInfo();
		info.packageName = "kr.mforce.dart";
		// Makes that package look installed in the shadow package manager, so the check at index 2
		// finds it.
		shadowOf(activity.getPackageManager()).installPackage(info);

		GameActivity.nativeCheckMoreGame(2);
		frames(1);
		assertEquals(2, GameActivity.nativeGetMoreGame());
		// With index 2 found, SendUrl opens that package's market page through an ACTION_VIEW
		// intent.
		activity.SendUrl();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("market://details?id=kr.mforce.dart"), started.getData());

		GameActivity.nativeCheckMoreGame(0);
		frames(1);
		// Index 0, and index 7 below, both read back as 99 while only the package checked at index
		// 2 is installed.
		assertEquals(99, GameActivity.nativeGetMoreGame());
		GameActivity.nativeCheckMoreGame(7);
		frames(1);
		assertEquals(99, GameActivity.nativeGetMoreGame());

		activity.WriteMent0();
		assertEquals(Uri.parse("market://details?id=com.paleblue.tetris"), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void registrationPostsTheIdToTheRegistrationPage() throws Exception {
		// Cleared because the list is static and shared with the other tests.
		posted.clear();
		Intent empty = new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "");
		Robolectric.buildIntentService(GCMIntentService.class, empty).create().handleIntent();
		// An empty registration id leads to no request at all.
		assertTrue(posted.isEmpty());

		Intent registration = new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "id-42");
		Robolectric.buildIntentService(GCMIntentService.class, registration).create().handleIntent();
		assertEquals(1, posted.size());
		String body = posted.get(0);
		// A form POST in EUC-KR carrying the id as keyid, the package name as code and a nation
		// field whose value is not checked.
		assertTrue(body.startsWith("POST application/x-www-form-urlencoded; charset=EUC-KR "));
		assertTrue(body.contains("keyid=id-42"));
		assertTrue(body.contains("code=kr.allatec.bb"));
		assertTrue(body.contains("nation="));
	}

	/**
	 * Sends a push message with Korean and English texts and a url, and answers the notification
	 * posted under id 0.
	 */
	Notification receive(String url, String country) {
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
				.putExtra("kr_title", "제목").putExtra("kr_msg", "내용")
				.putExtra("en_title", "Title").putExtra("en_msg", "Message").putExtra("url", url);
		IntentServiceController<GCMIntentService> started = Robolectric.buildIntentService(GCMIntentService.class, message).create();
		GCMIntentService service = started.get();
		// The network country is set after create but before handleIntent, so the service sees it
		// while handling the message.
		shadowOf((TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso(country);
		started.handleIntent();
		NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getNotification(0);
	}

	@Test
	public void messagesBecomeNotifications() {
		// Country "us" picks the English texts, and an empty url makes the notification open
		// GameActivity.
		Notification english = receive("", "us");
		assertEquals("Title", english.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Message", english.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent open = shadowOf(english.contentIntent).getSavedIntent();
		assertEquals(GameActivity.class.getName(), open.getComponent().getClassName());

		// Country "kr" picks the Korean texts, and a non-empty url becomes an ACTION_VIEW intent
		// for that address.
		Notification korean = receive("market://details?id=kr.allatec.bb", "kr");
		assertEquals("제목", korean.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("내용", korean.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent view = shadowOf(korean.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("market://details?id=kr.allatec.bb"), view.getData());
	}
}
