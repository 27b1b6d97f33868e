/*
 * Drives AppDataRepository.startBidding inside a blocking coroutine, with the session's settings
 * and win-bidding DAOs replaced by the in-test Placements and WinStore, then checks the engine's
 * BidCache and the listener callbacks. Placements answers each "c_bidding" lookup with a placement
 * named "pl_" plus the model, so bids stored under "c_bidding_pl_<format>" match the format asked
 * for. WinStore pushes each inserted EventRecord onto a blocking queue, so a test can wait for an
 * event written off its own thread. setUp must run before each test, and tearDown clears the
 * shared session DAOs again.
 */
package ad.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.AdError;
import ad.AdFormat;
import ad.BidMeta;
import ads.InterstitialAd;
import ads.NativeAd;
import android.app.Application;
import android.os.Looper;
import app.ad.model.TrackingRecord;
import app.binding.BiddingBridge;
import app.binding2.AppContextHolder;
import app.database.WinBiddingDao;
import app.session.SessionHolder;
import dao.AdPlacementStore;
import event.EventRecord;
import event.LabeledTimestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import listener.BiddingListener;
import listener.InterstitialListener;
import listener.NativeListener;
import network.BidCache;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Ads: the bidding engine (reached only after the start's stop, so driven from its own entry,
 * startBidding). The placement config names one custom-bidding placement a format; the bids of
 * the asked format compete, the winner's ad loads through its network's SDK (Audience Network's
 * stand-in) with the bid's unit and payload and is handed on; the request event goes through the
 * app's event sink to the win store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDataRepositoryTest {

    /**
     * Filled only by WinStore.insertWin; a blocking queue lets the test poll with a timeout for
     * events the sink writes later.
     */
    private final LinkedBlockingQueue<EventRecord> sent = new LinkedBlockingQueue<>();
    private AppDataRepository engine;
    private BidCache cache;

    @Before
    public void setUp() {
        // The engine and the session reach the app context through this static holder, so it is
        // set before either is touched.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        SessionHolder session = SessionHolder.instance.getValue();
        // Placement lookups made by the engine come back through settingsDao, so Placements
        // decides which placement each format gets.
        session.settingsDao = new BiddingBridge(new Placements(), 0);
        // Events sent through the app's sink end in WinStore and so in sent.
        session.winBiddingDao = new BiddingBridge(new WinStore(), 18);
        engine = new AppDataRepository();
        // Work launched on this main-dispatcher scope sits on Robolectric's paused main looper
        // until a test idles it.
        engine.setScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()));
        engine.setEvents(ChannelKt.Channel(-1, BufferOverflow.SUSPEND, null));
        // The engine's database field holds its BidCache; the cast lets tests seed bids and
        // inspect what is left.
        cache = (BidCache) engine.database;
    }

    @After
    public void tearDown() {
        SessionHolder.instance.getValue().settingsDao = null;
        SessionHolder.instance.getValue().winBiddingDao = null;
    }

    @Test
    public void theFormatsBidWinsAndItsAdLoadsThroughTheNetworkAndIsHandedOn() throws Exception {
        // Keys are "c_bidding_" plus the placement name Placements returns, for example
        // "pl_interstitial" for the interstitial format.
        cache.put("c_bidding_pl_interstitial", new BidMeta("pl_interstitial", "META", "unit-i", "payload-i", ""));
        cache.put("c_bidding_pl_native", new BidMeta("pl_native", "META", "unit-n", "payload-n", ""));
        List<InterstitialAd> handed = new ArrayList<>();
        InterstitialListener listener = new InterstitialListener() {
            @Override
            public void onLoaded(InterstitialAd ad) {
                handed.add(ad);
            }

            @Override
            public void onFailed(AdError error) {
                throw new AssertionError(error.getMessage());
            }
        };

        // The interstitial bid wins and is taken out of its key's list, which is now empty, while
        // the native bid stays; nothing is handed on before the looper runs.
        assertTrue(startBidding(AdFormat.INTERSTITIAL, listener));
        assertTrue(cache.getBidsByKey().get("c_bidding_pl_interstitial").isEmpty());
        assertEquals(1, cache.getBidsByKey().get("c_bidding_pl_native").size());
        assertTrue(handed.isEmpty());

        // Idling runs the load posted to the main scope; the handed ad carries the bid's unit id
        // and payload, the scene given to startBidding, and a cache key of network plus
        // "_interstitial".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, handed.size());
        InterstitialAd ad = handed.get(0);
        assertEquals("unit-i", ad.getSource().adUnitId());
        assertEquals("payload-i", ad.getContent());
        assertEquals("scene", ad.getSource().getScene());
        assertEquals("META_interstitial", ad.getCacheKey());
    }

    @Test
    public void noBidOfTheFormatFailsAndTheRequestEventReachesTheEventSink() throws Exception {
        cache.put("c_bidding_pl_interstitial", new BidMeta("pl_interstitial", "META", "unit-i", "payload-i", ""));
        List<AdError> failed = new ArrayList<>();
        NativeListener listener = new NativeListener() {
            @Override
            public void onLoaded(NativeAd ad) {
                throw new AssertionError("loaded");
            }

            @Override
            public void onFailed(AdError error) {
                failed.add(error);
            }
        };

        // No bid is stored under "c_bidding_pl_native", so startBidding returns false and onFailed
        // has already been called once; the interstitial bid stays untouched.
        assertFalse(startBidding(AdFormat.NATIVE, listener));
        assertEquals(1, failed.size());
        assertEquals(1, cache.getBidsByKey().get("c_bidding_pl_interstitial").size());
        // the event's param names are hidden: the format, put last, is what arrives
        EventRecord event;
        // Other events may arrive first, so the loop skips ahead to the one whose network is
        // ":native"; any ten-second wait that comes back empty fails the test.
        do {
            event = sent.poll(10, TimeUnit.SECONDS);
            assertNotNull(event);
        } while (!event.network.equals(":native"));
        assertEquals("ad", event.placement);
    }

    private boolean startBidding(AdFormat format, BiddingListener listener) throws InterruptedException {
        // Runs the suspending startBidding to its end on the calling thread; the lambda passes
        // Kotlin's continuation straight through, and the result is unboxed from Boolean.
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> engine.startBidding("scene", format, listener, continuation));
    }

    /** The placement config: one custom-bidding placement a format, "pl_<format>". */
    private static final class Placements implements AdPlacementStore {
        @Override
        public TrackingRecord findPlacement(String adSource, String model) {
            // For "c_bidding" the model "native" gives the placement "pl_native"; any other source
            // gets null, meaning no placement.
            return adSource.equals("c_bidding") ? new TrackingRecord(1L, adSource, 1, "pl_" + model, model, 30) : null;
        }

        @Override
        public List<TrackingRecord> getPlacements(String adSource) {
            return Collections.emptyList();
        }
    }

    /** The win store the event sink writes the sent events to. */
    private final class WinStore implements WinBiddingDao {
        @Override
        public void insertWin(EventRecord record) {
            // Each insert goes to the shared queue; every other method here does nothing or
            // returns an empty answer.
            sent.add(record);
        }

        @Override
        public List getRecordsSince(long startTime) {
            return Collections.emptyList();
        }

        @Override
        public int countSince(long startTime) {
            return 0;
        }

        @Override
        public void deleteRecords(List<Object> records) {
        }

        @Override
        public List queryByStatus(int state, long startTime) {
            return Collections.emptyList();
        }

        @Override
        public void insertAll2(ArrayList records) {
        }

        @Override
        public LabeledTimestamp findByImpId(String impId) {
            return null;
        }

        @Override
        public void deleteAll() {
        }
    }
}
