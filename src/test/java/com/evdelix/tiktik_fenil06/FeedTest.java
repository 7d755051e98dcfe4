/*
 * Drives the video feed, search, video pages, status saver, start screen and drawer through
 * Robolectric, against the stub server that AppTestBase starts before each test. Screens are built
 * with Robolectric.buildActivity, list entries are bound through their adapter and clicked, and
 * results are read from adapter counts, Robolectric's toast and dialog records, the intents the
 * app starts and the files it writes. The static ad counters that the base class resets decide
 * whether a tap goes through an ad first, so tests that need an ad due call a base helper before
 * building any screen.
 */
package com.evdelix.tiktik_fenil06;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdelix.tiktik_fenil06.india.activity.AlbumActivity;
import com.evdelix.tiktik_fenil06.india.activity.MainActivity;
import com.evdelix.tiktik_fenil06.india.activity.SearchActivity;
import com.evdelix.tiktik_fenil06.india.activity.SplashActivity;
import com.evdelix.tiktik_fenil06.india.activity.StartActivity;
import com.evdelix.tiktik_fenil06.india.activity.VideoListActivity;
import com.evdelix.tiktik_fenil06.india.activity.WhatsappActivity;
import com.evdelix.tiktik_fenil06.india.adapter.VideoAdapter;
import com.evdelix.tiktik_fenil06.india.utils.MyUtils;
import com.evdelix.tiktik_fenil06.model.VideoModel;
import com.evdelix.tiktik_fenil06.videoDownloader.MainCategory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubApiServer;

public class FeedTest extends AppTestBase {

    /**
     * Builds MainActivity with its "type" extra (create_video or funny_video); setup runs create,
     * start and resume, so the feed begins loading at once.
     */
    private static MainActivity feed(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static RecyclerView.Adapter<?> adapter(Activity activity, int recycler) {
        return ((RecyclerView) activity.findViewById(recycler)).getAdapter();
    }

    /**
     * The feed sets an adapter only once it has data, so a null adapter counts as 0 and waitFor
     * can poll from the start.
     */
    private static int count(Activity activity, int recycler) {
        RecyclerView.Adapter<?> adapter = adapter(activity, recycler);
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The item view at position, bound as the list would bind it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View item(Activity activity, int recycler, int position) {
        // The holder is created and bound directly, not taken from the laid-out children, so any
        // position can be clicked whether or not it is on screen; the view stays detached from the
        // list.
        RecyclerView list = activity.findViewById(recycler);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The position's own view type is used, so an ad-slot position gets an ad holder and a
        // video position gets a video holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps the grid's position-th entry of the Latest feed and returns the pages it opens. */
    private static Intent openVideoAt(int position) {
        MainActivity main = feed("create_video");
        // The Latest feed's first page has 14 entries, 12 videos and 2 ad slots, and the tap needs
        // that page bound.
        waitFor(() -> count(main, R.id.all_videos) == 14);
        item(main, R.id.all_videos, position).performClick();
        return nextStarted(VideoListActivity.class);
    }

    @Test
    public void feedShowsCategoriesAndFirstPageWithAdSlotsThenMoreOnScrollAndRefreshReloadsTheFirst() throws Exception {
        // Worked numbers: 14 grid entries are 12 videos plus ad slots at positions 5 and 11 (type
        // 1), and position 12 is a video again (type 0); one more page doubles the count to 28.
        MainActivity main = feed("create_video");
        waitFor(() -> count(main, R.id.all_videos) == 14 && count(main, R.id.all_category) == 20);
        // The feed copies the bundled blankimage.jpg asset into its cache directory, and the copy
        // must match byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("src/main/assets/blankimage.jpg").toPath()),
                Files.readAllBytes(new File(main.getCacheDir(), "blankimage.jpg").toPath()));
        RecyclerView grid = main.findViewById(R.id.all_videos);
        assertEquals(1, grid.getAdapter().getItemViewType(5));
        assertEquals(1, grid.getAdapter().getItemViewType(11));
        assertEquals(0, grid.getAdapter().getItemViewType(12));
        // scrollBy moves the grid only once it has laid-out children; scrolling far past the end
        // then triggers the next page load.
        waitFor(() -> grid.getChildCount() > 0);
        grid.scrollBy(0, 100_000);
        waitFor(() -> count(main, R.id.all_videos) == 28);

        // The refresh handler is called directly; it must drop the second page and reload the
        // first, with the same first title and the slot at 5 again.
        refreshListener(main.findViewById(R.id.refreshLayout)).onRefresh();
        waitFor(() -> count(main, R.id.all_videos) == 14);
        assertEquals("Rakhi wishes for sister", ((TextView) item(main, R.id.all_videos, 0).findViewById(R.id.title)).getText().toString());
        assertEquals(1, adapter(main, R.id.all_videos).getItemViewType(5));
    }

    @Test
    public void refreshAfterAnOfflineStartOrAFailedPageLoadsTheFeedAndPagesOnAgain() throws Exception {
        // The feed is created with no active network, and the network comes back before the
        // refresh, so the refresh alone has to load the feed.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = feed("create_video");
        shadowOf(connectivity).setActiveNetworkInfo(online);
        SwipeRefreshLayout.OnRefreshListener refresh = refreshListener(main.findViewById(R.id.refreshLayout));
        refresh.onRefresh();
        waitFor(() -> count(main, R.id.all_videos) == 14);

        // With the server stopped, the next page request fails and must show the "failed fetching
        // data" toast.
        server.stop();
        RecyclerView grid = main.findViewById(R.id.all_videos);
        waitFor(() -> grid.getChildCount() > 0);
        grid.scrollBy(0, 100_000);
        waitFor(() -> "failed fetching data".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed page, a refresh on a fresh server must load the first page again and
        // paging must work once more (14, then 28).
        useServer(StubApiServer.startWithStubData());
        refresh.onRefresh();
        waitFor(() -> count(main, R.id.all_videos) == 14 && grid.getChildCount() > 0);
        grid.scrollBy(0, 100_000);
        waitFor(() -> count(main, R.id.all_videos) == 28);
    }

    @Test
    public void feedTapsAtTheCounterGoOnWhenTheAdTypeNamesNoNetwork() throws Exception {
        // The ad settings name an ad type that is neither network, with the counter due, so both
        // the category tap and the grid tap must still open their screens without waiting on an
        // ad.
        startAppWithAnUnknownAdTypeAtTheCounter();
        MainActivity main = feed("create_video");
        waitFor(() -> count(main, R.id.all_videos) == 14 && count(main, R.id.all_category) == 20);
        item(main, R.id.all_category, 1).performClick();
        nextStarted(SearchActivity.class);
        item(main, R.id.all_videos, 0).performClick();
        nextStarted(VideoListActivity.class);
    }

    /**
     * Reads SwipeRefreshLayout's private mListener field by reflection, so the test calls the
     * feed's own refresh handler; it depends on that field name in the library.
     */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) listener.get(layout);
    }

    @Test
    public void funnyFeedHasNoAdSlotsAndItsPagesHideUseNow() {
        // The funny feed has 4 entries, all of type 0, so it inserts no ad slots, and its video
        // pages hide the useNow button.
        MainActivity main = feed("funny_video");
        waitFor(() -> count(main, R.id.all_videos) == 4);
        for (int i = 0; i < 4; i++) {
            assertEquals(0, adapter(main, R.id.all_videos).getItemViewType(i));
        }
        item(main, R.id.all_videos, 0).performClick();
        VideoListActivity pages = Robolectric.buildActivity(VideoListActivity.class, nextStarted(VideoListActivity.class)).setup().get();
        assertEquals(View.GONE, item(pages, R.id.video_pages, 0).findViewById(R.id.useNow).getVisibility());
    }

    @Test
    public void categoryTapOpensSearchWithThatCategorysVideos() {
        // The category at position 1 carries the search term "Rakhi", and the search screen built
        // from that intent lists its 2 videos.
        MainActivity main = feed("create_video");
        waitFor(() -> count(main, R.id.all_category) == 20);
        item(main, R.id.all_category, 1).performClick();
        Intent search = nextStarted(SearchActivity.class);
        assertEquals("Rakhi", search.getStringExtra(MainActivity.TAG_SEARCH_TERM));
        SearchActivity results = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        waitFor(() -> count(results, R.id.all_videos) == 2);
    }

    @Test
    public void keywordSearchListsMatchesAndEmptyKeywordToasts() {
        MainActivity main = feed("create_video");
        EditText searchBar = main.findViewById(R.id.search_bar_edit_text);
        // A search with an empty bar only toasts enter_keyword and starts nothing; "wishes" then
        // opens SearchActivity, which lists 8 matches.
        searchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(main.getString(R.string.enter_keyword), ShadowToast.getTextOfLatestToast());
        searchBar.setText("wishes");
        searchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = nextStarted(SearchActivity.class);
        SearchActivity results = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        waitFor(() -> count(results, R.id.all_videos) == 8);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void gridTapOpensThatVideoOnceAmongTheVideosWithoutAdSlots() {
        MainActivity main = feed("create_video");
        waitFor(() -> count(main, R.id.all_videos) == 14);
        // Grid position 6 follows one ad slot, at 5, so it is video index 6 − 1 = 5 among the 12
        // videos passed in "mdata", which carries no slots.
        View sixthVideo = item(main, R.id.all_videos, 6);
        sixthVideo.performClick();
        // The second tap on the same entry must not start a second screen, so exactly one intent
        // is expected.
        sixthVideo.performClick();
        List<Intent> started = started();
        assertEquals(1, started.size());
        ArrayList<VideoModel> videos = (ArrayList<VideoModel>) started.get(0).getSerializableExtra("mdata");
        assertEquals(12, videos.size());
        int position = started.get(0).getIntExtra("position", -1);
        assertEquals(5, position);
        VideoListActivity pages = Robolectric.buildActivity(VideoListActivity.class, started.get(0)).setup().get();
        RecyclerView list = pages.findViewById(R.id.video_pages);
        // The pages screen must open scrolled to the tapped video, so its first visible child is
        // at adapter position 5.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(position, list.getChildAdapterPosition(list.getChildAt(0)));
    }

    @Test
    public void gridTapAtTheCounterOpensThePagesWhenTheAdCloses() {
        // With an ad due, grid position 2 lies before any slot, so the position stays 2; after the
        // ad closes, increment is back to 1 and video_ads back to 0.
        startAppWithAnAdDue();
        assertEquals(2, openVideoAt(2).getIntExtra("position", -1));
        assertEquals(1, SplashActivity.increment);
        assertEquals(0, VideoAdapter.video_ads);
    }

    @Test
    public void videoPageSharesDownloadsAndUsesTheVideo() {
        // The share button starts a chooser, whose wrapped intent carries the video link as
        // EXTRA_TEXT.
        VideoListActivity pages = Robolectric.buildActivity(VideoListActivity.class, openVideoAt(0)).setup().get();
        View page = item(pages, R.id.video_pages, 0);
        page.findViewById(R.id.share).performClick();
        Intent chooser = started().get(0);
        String link = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.endsWith("/media/video/v01.mp4"));

        page.findViewById(R.id.download).performClick();
        // Download writes v01.mp4 into MyUtils' video folder; the test waits for the video_saved
        // toast before checking that the file is not empty.
        File saved = new File(MyUtils.getVideoFolder(pages), "v01.mp4");
        waitFor(() -> pages.getString(R.string.video_saved).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);

        // The saved file is deleted first, so the one v01.mp4 that the album then lists must have
        // been saved again by useNow.
        saved.delete();
        page.findViewById(R.id.useNow).performClick();
        Intent album = nextStarted(AlbumActivity.class);
        ListView videos = Robolectric.buildActivity(AlbumActivity.class, album).setup().get().findViewById(R.id.video_list);
        assertEquals(1, videos.getAdapter().getCount());
        assertEquals("v01.mp4", videos.getAdapter().getItem(0));
    }

    @Test
    public void statusSaverSavesTheTappedStatusAndMyCreationOpensEachByItsType() throws Exception {
        // The fake statuses folder holds .nomedia and two media files, and the saver's list shows
        // only the 2 media files.
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        Files.writeString(new File(statuses, ".nomedia").toPath(), "");
        Files.writeString(new File(statuses, "status1.mp4").toPath(), "a status");
        Files.writeString(new File(statuses, "status2.png").toPath(), "a picture");
        WhatsappActivity saver = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        ListView list = saver.findViewById(R.id.status_list);
        assertEquals(2, list.getAdapter().getCount());
        // Tapping entries 0 and 1 saves each status, and status1.mp4 must arrive in the video
        // folder with its content unchanged.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        assertEquals("a status", Files.readString(new File(MyUtils.getVideoFolder(saver), "status1.mp4").toPath()));

        // The FileProvider is registered in this Robolectric run before the album is built, so the
        // album's item taps can resolve it.
        Robolectric.setupContentProvider(FileProvider.class);
        ListView album = Robolectric.buildActivity(AlbumActivity.class).setup().get().findViewById(R.id.video_list);
        assertEquals(2, album.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            album.performItemClick(null, i, i);
            // The MIME type of the opening intent must follow the file's extension: .png gives
            // image/png, anything else video/mp4.
            String type = album.getAdapter().getItem(i).toString().endsWith(".png") ? "image/png" : "video/mp4";
            List<Intent> started = started();
            // started() returns the intents oldest first, so the last one is the intent this tap
            // produced.
            assertEquals(type, started.get(started.size() - 1).getType());
        }
    }

    @Test
    public void startScreenSharesRatesAndGoesBack() {
        // Share wraps the text in a chooser, and the text must end with the package name; rate
        // opens the market URI for the same package; back goes to MainCategory.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_share).performClick();
        Intent share = started().get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(start.getPackageName()));
        start.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=" + start.getPackageName(), started().get(0).getDataString());
        start.onBackPressed();
        nextStarted(MainCategory.class);
    }

    @Test
    public void offlineScreensShowItAndLoadNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the feed shows animationView and never sets a category adapter.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = feed("create_video");
        assertEquals(View.VISIBLE, main.findViewById(R.id.animationView).getVisibility());
        assertNull(adapter(main, R.id.all_category));

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The start button shows an AlertDialog instead of starting a screen, so no intent is
        // recorded.
        start.findViewById(R.id.btn_start).performClick();
        AlertDialog noInternet = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(noInternet.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void feedBarOpensTheDrawerAndTheStatusSaverAndBackOpensStart() {
        MainActivity main = feed("create_video");
        // The home button opens the drawer from the start side; save_wp opens WhatsappActivity,
        // and back from the feed opens StartActivity.
        main.findViewById(R.id.home).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Canvas screen = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            // the drawer slides in as the screen is drawn
            main.getWindow().getDecorView().draw(screen);
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        main.findViewById(R.id.save_wp).performClick();
        nextStarted(WhatsappActivity.class);
        main.onBackPressed();
        nextStarted(StartActivity.class);
    }
}
