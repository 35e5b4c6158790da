package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;
import android.widget.FrameLayout;

import app.ads.AdConfig4;
import app.ads.AdController2;
import app.ads.AdError2;
import app.ads.AdParser;
import app.ads.AdResponseParser2;
import app.ads.AdSlot;
import app.ads.AdPosition;
import app.ads.AdSdk;
import app.ads.AdViewLoader2;
import app.ads.BannerAd;
import app.ads.ClientInfo;
import app.ads.ConfigBundle;
import app.ads.CountdownTimer3;
import app.ads.DefaultPlayer;
import app.ads.DelegatingListener;
import app.ads.Player;
import app.ads.PrefsStore3;
import app.ads.PageCache;
import app.ads.Product;
import app.ads.ResultException;
import app.ads.UrlOpener;
import app.ads.ValueReporter;

import com.android.cms.ads.activity.WebPageActivity;
import com.android.cms.ads.view.ad.AdView;
import com.android.cms.ads.view.ad.VideoAdView2;
import com.belvivia.ads.banner.WebViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The in-house ad layer as the app joins it. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    private static ClientInfo clickedAd() {
        ClientInfo info = new ClientInfo();
        info.config = new AdConfig4();
        info.connection = new Product();
        info.token = "slot-1";
        return info;
    }

    @Test
    public void adClickOpensWebPageActivityAndBackLeavesIt() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdk.init(app, "test", null);

        // no external app takes the link, so the click lands on the in-house web page
        UrlOpener.openUrl("http://localhost/landing", clickedAd());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WebPageActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<WebPageActivity> controller = Robolectric.buildActivity(WebPageActivity.class, started).setup();
        WebPageActivity page = controller.get();
        assertNotNull(page.findViewById(R.id.imgViewClose));
        // back with no page history in the web view leaves the ad page
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void unreadableVideoAdAnswerFailsAsParseError() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdk.init(app, "test", null);
        AdParser parser = new AdParser("http://localhost/vast", new PrefsStore3(app), new AdConfig4());
        try {
            parser.parse("<not xml");
            fail("an unreadable answer gives no ad");
        } catch (ResultException e) {
            // no wrapper was followed, so it is the plain parse error, not a wrapper error
            assertEquals(AdError2.ERROR_PARSE_VIDEOAD_ERROR, e.getResult());
        }
    }

    @Test
    public void removingAnAdsPageRecordDropsItsRedirects() {
        AdSdk.init(RuntimeEnvironment.getApplication(), "test", null);
        ClientInfo ad = clickedAd();
        List<String> hops = new ArrayList<>();
        hops.add("http://localhost/hop");
        PageCache.getInstance().putRedirects(ad, hops);
        assertEquals(hops, PageCache.getInstance().getRedirects(ad));
        PageCache.getInstance().remove(ad.token);
        assertNull(PageCache.getInstance().getRedirects(ad));
    }

    @Test
    public void unreadableSlotAnswerFailsAsParseError() {
        try {
            new AdResponseParser2("slot-1", "req-1").parseResponse("not json");
            fail("an unreadable answer gives no bundle");
        } catch (ResultException e) {
            assertEquals(AdError2.ERROR_PARSE_ERROR, e.getResult());
        }
    }

    @Test
    public void inHouseBannerKeepsItsPageOnceRendered() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdk.init(app, "test", null);
        ClientInfo info = clickedAd();
        info.policy = AdPosition.BANNER;
        info.config.width = 320;
        info.config.height = 50;
        info.connection.count = 2;
        info.connection.title = "<html><body>ad</body></html>";
        ConfigBundle answer = new ConfigBundle();
        answer.items = new ArrayList<>();
        answer.items.add(info);

        class SlotBanner extends BannerAd {
            void answer(ConfigBundle bundle) {
                onResponse(bundle);
            }
        }
        class SlotLoader extends AdController2 {
            void answer(ConfigBundle bundle) {
                onResponse(bundle);
            }
        }
        final AdView<?>[] shown = {null, null};
        SlotBanner banner = new SlotBanner();
        banner.setCallback(new BannerAd.AdCallback() {
            @Override public void onAdLoaded(AdView view, Map<String, String> data) { shown[0] = view; }
            @Override public void onAdError(AdError2 err) { }
            @Override public void onAdClosed() { }
        });
        banner.answer(answer);
        SlotLoader loader = new SlotLoader();
        loader.setListener(new AdViewLoader2.Listener() {
            @Override public void onLoadedWithData(AdView<?> view, Map<String, String> data) { shown[1] = view; }
        });
        loader.answer(answer);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout slot = new FrameLayout(screen);
        screen.setContentView(slot);
        for (AdView<?> view : shown) {
            slot.addView(view);
            WebView page = ((WebViewWrapper) view.getChildAt(0)).getBrowser();
            shadowOf(page).getWebViewClient().onPageFinished(page, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // the rendered banner stays on screen with its page
            assertEquals(view.getChildAt(0), page.getParent());
        }
    }

    @Test
    public void videoAdPlayerIsNotPlayingAfterAnError() {
        Application app = RuntimeEnvironment.getApplication();
        DefaultPlayer player = new DefaultPlayer(app);
        player.setSource("http://localhost/ad.mp4", "video/mp4");
        player.start();
        assertTrue(player.isPlaying());
        VideoView view = (VideoView) player.getView();
        shadowOf(view).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(player.isPlaying());
    }

    @Test
    public void videoAdPlaysWhenShownAndStopsWhenItsWindowHides() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClientInfo info = new ClientInfo();
        info.config = new AdConfig4();
        info.config.playMode = 1;
        info.connection = new Product();
        info.connection.count = 4;
        info.connection.meta = new AdSlot();
        info.connection.meta.mediaUrl = "http://localhost/ad.mp4";
        info.connection.meta.duration = 1;
        VideoAdView2 ad = new VideoAdView2(host);
        ad.setData(info);
        Field player = VideoAdView2.class.getDeclaredField("player");
        player.setAccessible(true);
        VideoView video = (VideoView) ((Player) player.get(ad)).getView();

        // prepared in a visible window: it plays at once
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(info.connection.meta.mediaUrl), new ShadowMediaPlayer.MediaInfo(5000, 0));
        MediaPlayer media = new MediaPlayer();
        media.setDataSource(info.connection.meta.mediaUrl);
        media.prepare();
        shadowOf(video).getOnPreparedListener().onPrepared(media);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // played to the end, then its window hides: it stays stopped, and plays again when shown
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        ad.dispatchWindowVisibilityChanged(View.GONE);
        assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
        ad.dispatchWindowVisibilityChanged(View.VISIBLE);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void countdownRunsItsFullDurationAgainAfterAReset() {
        CountdownTimer3 timer = new CountdownTimer3();
        final int[] finished = {0};
        timer.setListener(new CountdownTimer3.Listener() {
            @Override
            public void onFinish() {
                finished[0]++;
            }
        });
        timer.setDuration(3);
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, finished[0]);

        timer.reset();
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("not before its 3 seconds", 1, finished[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, finished[0]);
    }

    @Test
    public void countdownStartsAgainOnceItHasFinished() {
        CountdownTimer3 timer = new CountdownTimer3();
        final int[] finished = {0};
        timer.setListener(() -> finished[0]++);
        timer.setDuration(3);
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, finished[0]);
    }

    @Test
    public void delegatingListenerPassesReportsOnToItsDelegate() {
        final List<String> seen = new ArrayList<>();
        DelegatingListener listener = new DelegatingListener(new ValueReporter() {
            @Override
            public void reportValue(float value, String label) {
                seen.add(label + "=" + value);
            }

            @Override
            public void report() {
                seen.add("report");
            }
        });
        listener.reportValue(2.5f, "USD");
        listener.report();
        assertEquals("[USD=2.5, report]", seen.toString());
    }
}
