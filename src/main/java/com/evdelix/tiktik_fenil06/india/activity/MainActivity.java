/*
 * Shows a two-column staggered feed of videos fetched page by page from the category-video
 * endpoint, with a horizontal category strip, a search bar, a side drawer and banner ads. onCreate
 * wires the views and listeners, then setUpRecyclerView issues the first getCategory and
 * getMyVideos requests when a connection is available. getMyVideos builds the adapter over the
 * shared videoModel list, and later scroll events append more pages to that same list through
 * loadMoreData. The page and loading fields keep the scroll listener, pull-to-refresh and
 * load-more responses in step. Tapping a category goes through checkAds, which either shows an
 * interstitial or falls through to load_data; both paths open SearchActivity for that category.
 */
package com.evdelix.tiktik_fenil06.india.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.gson.JsonObject;
import com.evdelix.tiktik_fenil06.BuildConfig;
import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.Utils.CustomInterstitialAds;
import com.evdelix.tiktik_fenil06.Utils.Widget.LoadingDialog;
import com.evdelix.tiktik_fenil06.india.MyApplication;
import com.evdelix.tiktik_fenil06.india.Retrofit.APIClientSwag;
import com.evdelix.tiktik_fenil06.india.adapter.CategoryAdapter;
import com.evdelix.tiktik_fenil06.india.adapter.VideoAdapter;
import com.evdelix.tiktik_fenil06.india.utils.MyUtils;
import com.evdelix.tiktik_fenil06.model.CategoryResponse;
import com.evdelix.tiktik_fenil06.model.VideoModel;
import com.evdelix.tiktik_fenil06.model.VideoResponce;

import org.jetbrains.annotations.NotNull;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    private Activity context;
    private LottieAnimationView lottieAnimationView;

    private RecyclerView categoryRecycler = null;
    private LinearLayout noDataLayout = null;
    private RecyclerView videosRecycler = null;
    private VideoAdapter videoAdapter;
    /**
     * Snapshot of the staggered layout's counts, written on each onScrolled call and used only to
     * decide whether the end of the list is in view.
     */
    private int totalItemCount, pastVisibleItems, visibleItemCount;
    /**
     * Category sent with requests when videoType is "create_video". It starts as "Latest", is
     * replaced when a category is tapped, and is reused by refresh and load-more.
     */
    private String selectedCat = "Latest";
    /**
     * Single list shared with the adapter. Pages are appended to it and a refresh clears it, so
     * the adapter always renders this list rather than a copy held by this activity.
     */
    private ArrayList<VideoModel> videoModel = new ArrayList<>();
    /**
     * Set when a page request is scheduled. It is cleared after a page arrives with a non-null
     * body, and by a refresh. After a failure or an empty response it stays set and no further
     * pages are requested until a refresh.
     */
    private boolean loading = false;
    /**
     * Incremented before each load-more request and set back to 1 by a refresh, so the first
     * extra page fetched is 2.
     */
    private int page = 1;
    private LinearLayout llProgressBar;
    private LinearLayout fbContainer;
    private AdView adView;
    /**
     * Static list of drawable ids that getCategory hands to CategoryAdapter together with the
     * fetched categories. Because it is static, it lives for the whole process and not just this
     * activity instance.
     */
    public static ArrayList<Integer> array_image = new ArrayList<Integer>();
    private StaggeredGridLayoutManager layoutManager;
    private SwipeRefreshLayout refreshLayout;
    private LottieAnimationView lottiAnimationNodata;
    private DrawerLayout drawerLayout;
    ActionBarDrawerToggle toggle;
    private ImageView home;

    /**
     * Static, so other screens can read which feed this activity was opened for. Only
     * "create_video" and "funny_video" lead to video requests; any other value leaves the feed
     * without requests.
     */
    public static String videoType;
    public static final String TAG_SEARCH_TERM = "tag_search";

    private EditText searchBarEditText;
    LoadingDialog loadingDialog;
    public static boolean firstTimeGuideLine = true;
    private ImageView saveWp;

    /**
     * Public static counter that each load-more response resets to 0, whether or not the response
     * succeeds.
     */
    public static int swipUp_count = 0;
    /**
     * Public static copy of the chosen category in which "funny" is stored as "category_funny";
     * getCategory and the category click listener keep it updated.
     */
    public static String selectedCategory = "Latest";

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = MainActivity.this;
        initView();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        MyUtils.showBannerAds(context, fbContainer, adView);
        loadingDialog = new LoadingDialog(MainActivity.this);

        array_image.add(R.drawable.cat_latest);
        array_image.add(R.drawable.cat_rakhi);
        array_image.add(R.drawable.cat_particle);
        array_image.add(R.drawable.cat_news);
        array_image.add(R.drawable.cat_navratri);
        array_image.add(R.drawable.cat_mahadev);
        array_image.add(R.drawable.cat_magical);
        array_image.add(R.drawable.cat_lyrical);
        array_image.add(R.drawable.cat_janmashtami);
        array_image.add(R.drawable.cat_indian);
        array_image.add(R.drawable.cat_ganesha);

        array_image.add(R.drawable.cat_friendship);
        array_image.add(R.drawable.cat_diwali);
        array_image.add(R.drawable.cat_dialogue);
        array_image.add(R.drawable.cat_birthday);
        array_image.add(R.drawable.cat_annivarsary);
        array_image.add(R.drawable.cat_love);

        array_image.add(R.drawable.cat_newyear);
        array_image.add(R.drawable.cat_popular);

        array_image.add(R.drawable.cat_friendship);

        array_image.add(R.drawable.cat_lyrical);
        array_image.add(R.drawable.cat_lyrical);
        array_image.add(R.drawable.cat_lyrical);
        array_image.add(R.drawable.cat_lyrical);
        array_image.add(R.drawable.cat_lyrical);
        array_image.add(R.drawable.cat_lyrical);
        array_image.add(R.drawable.cat_lyrical);
        array_image.add(R.drawable.cat_lyrical);
        array_image.add(R.drawable.cat_lyrical);
        array_image.add(R.drawable.cat_lyrical);
        array_image.add(R.drawable.cat_lyrical);

        // A missing "type" extra falls back to the default feed, so every later
        // videoType.equals(...) call has a non-null receiver.
        videoType = getIntent().getStringExtra("type");
        if (videoType == null) {
            videoType = "create_video";
        }


        home.setOnClickListener(view -> {
            drawerLayout.openDrawer(GravityCompat.START, true);
        });

        // syncState aligns the toggle's indicator with whether the drawer is currently open or
        // closed.
        toggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.open, R.string.close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        lottiAnimationNodata.playAnimation();
        MyUtils.onlyInitializeAds(MainActivity.this);
        MyUtils.showBannerAds(MainActivity.this, fbContainer, adView);

        saveWp.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), WhatsappActivity.class));
        });

        // Installs a VM policy with no checks enabled, which replaces any VM policy set earlier in
        // the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        // Puts a copy of the asset in the app cache directory so it can be used as a regular file.
        copyFile("blankimage.jpg");


        setUpRecyclerView();
        // Clearing the list and notifying first removes the old items at once. Resetting page and
        // loading lets scroll-triggered paging start again from page 2. The spinner is stopped
        // right away instead of waiting for the response.
        refreshLayout.setOnRefreshListener(() -> {
            videoModel.clear();
            if (videoAdapter != null) {
                videoAdapter.notifyDataSetChanged();
            }
            page = 1;
            loading = false;
            if (videoType.equals("create_video")) {
                getMyVideos(selectedCat);
            } else if(videoType.equals("funny_video")){
                getMyVideos("funny");
            }
            refreshLayout.setRefreshing(false);
        });

        // An empty query only shows a toast. Returning false leaves the event unconsumed, so the
        // editor's default action handling still runs.
        searchBarEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String search = searchBarEditText.getText().toString();
                if (search.isEmpty()) {
                    Toast.makeText(context, R.string.enter_keyword, Toast.LENGTH_SHORT).show();

                } else {
                    startActivity(new Intent(context, SearchActivity.class).putExtra(TAG_SEARCH_TERM, search));
                }
            }
            return false;
        });
    }


    /**
     * Streams the named asset in 1 KB chunks to getCacheDir()/filename, overwriting any existing
     * file there. Any exception is caught and dropped, so a missing asset does not stop onCreate.
     */
    private void copyFile(String filename) {
        AssetManager assetManager = getAssets();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(filename);
            String newFileName = getCacheDir() + "/" + filename;
            out = new FileOutputStream ( newFileName );

            byte[] buffer = new byte[1024];
            int read;
            while((read = in.read(buffer)) != -1){
                out.write(buffer, 0, read);
            }
            in.close();
            in = null;
            out.flush();
            out.close();
            out = null;

        } catch(Exception e) {
            e.getMessage();
        }
    }

    public void setUpRecyclerView() {
        // Two vertical columns. This manager is replaced by getMyVideos, and the scroll listener
        // reads the field, so it always follows the current manager.
        layoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        videosRecycler.setLayoutManager(layoutManager);
        videosRecycler.setHasFixedSize(true);
        videosRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging fires when the first visible position plus the visible count reaches the
                // total. For example, with 24 items, a first visible position of 18 and 6 children
                // on screen, 18 + 6 >= 24 triggers it. Only the first column's position is used.
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                int[] firstVisibleItems = layoutManager.findFirstVisibleItemPositions(null);
                if (firstVisibleItems != null && firstVisibleItems.length > 0) {
                    pastVisibleItems = firstVisibleItems[0];
                }
                if (!loading && visibleItemCount + pastVisibleItems >= totalItemCount) {
                    // loading is set and page is advanced before the delay, so further scroll
                    // events in the next 100 ms cannot queue a second request for the same page.
                    loading = true;
                    page++;
                    llProgressBar.setVisibility(View.VISIBLE);

                    // The spinner is hidden once the request is enqueued, not when its response
                    // arrives.
                    new Handler(getMainLooper()).postDelayed(() -> {
                        if (videoType.equals("create_video")) {
                            loadMoreData(selectedCat);
                        } else if(videoType.equals("funny_video")){
                            loadMoreData("funny");
                        }
                        llProgressBar.setVisibility(View.GONE);
                    }, 100);
                }
            }
        });
        // When offline, only the animation is shown and no request is made. A later
        // pull-to-refresh still requests videos, but it never requests categories.
        if (MyUtils.isConnectingToInternet(context)) {
            lottieAnimationView.setVisibility(View.GONE);
            lottieAnimationView.pauseAnimation();
            getCategory();
            if (videoType.equals("create_video")) {
                getMyVideos(selectedCat);
            } else if(videoType.equals("funny_video")){
                getMyVideos("funny");
            }
        } else {
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadMoreData(String cat) {
        JsonObject json = new JsonObject();
        json.addProperty("app", BuildConfig.APPLICATION_ID);
        json.addProperty("cat", cat);
        json.addProperty("page", page);
        try {
            Call<VideoResponce> call = APIClientSwag.getInterface().getCatVideo(json);
            call.enqueue(new Callback<VideoResponce>() {
                @Override
                public void onResponse(@NotNull Call<VideoResponce> call, @NotNull Response<VideoResponce> response) {
                    MainActivity.swipUp_count = 0;
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            VideoResponce responce = response.body();
                            noDataLayout.setVisibility(View.GONE);
                            llProgressBar.setVisibility(View.GONE);
                            videosRecycler.setVisibility(View.VISIBLE);
                            // A null is inserted before every fifth item after the first. For
                            // example, 12 items become v0 to v4, null, v5 to v9, null, v10, v11,
                            // for 14 entries in total. The count restarts with each page.
                            for (int i = 0; i < responce.getMsg().size(); i++) {
                                if (i % 5 == 0 && i != 0) {
                                    videoModel.add(null);
                                }
                                videoModel.add(responce.getMsg().get(i));
                            }
                            // The adapter already holds this list, so setDataList plus a full
                            // notify simply redraws it with the new entries.
                            videoAdapter.setDataList(videoModel);
                            videoAdapter.notifyDataSetChanged();
                            loading = false;

                        } else {
                            Toast.makeText(context, "No video found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "No video found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<VideoResponce> call, @NotNull Throwable t) {
                    Toast.makeText(context, "failed fetching data", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private void getCategory() {
        JsonObject json = new JsonObject();
        json.addProperty("app", BuildConfig.APPLICATION_ID);
        if(videoType.equals("create_video")) {
            json.addProperty("cat", "Latest");
        }else if(videoType.equals("funny_video")){
            json.addProperty("cat", "funny");
        }
        Call<CategoryResponse> listCall = APIClientSwag.getInterface().getAllCategory(json);
        listCall.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                CategoryResponse categoryResponse = response.body();
                if (categoryResponse != null) {
                    if (categoryResponse.getMsg() != null) {
                        if (categoryResponse.getMsg().isEmpty()) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                            CategoryAdapter adapter = new CategoryAdapter(context, categoryResponse.getMsg(),array_image);
                            GridLayoutManager layoutManager = new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
                            categoryRecycler.setLayoutManager(layoutManager);
                            categoryRecycler.setAdapter(adapter);

                            // Sets selectedCategory from the category already selected before any
                            // tap, using the same "funny" mapping as the click listener.
                            if (selectedCat != null && !selectedCat.isEmpty()) {
                                if(selectedCat.equals("funny")) {
                                    selectedCategory = "category_funny";
                                }else{
                                    selectedCategory = selectedCat;
                                }
                            }

                            // Each tap records the tapped category and then hands off to checkAds,
                            // which opens the search screen whether or not an ad is shown.
                            adapter.setOnItemClickListener((position, categoryImgs) -> {
                                selectedCat = categoryImgs.get(position).getCategory();
                                if (selectedCat.equals("funny")) {
                                    selectedCategory = "category_funny";
                                }else{
                                    selectedCategory = selectedCat;
                                }

                                checkAds(selectedCat);
                            });

                        }
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Shows an interstitial every adsModel.getCounter() taps, using the shared
     * SplashActivity.increment counter. For example, with counter 3 and increment 1, the first tap
     * raises increment to 2, the second to 3, and the third matches, shows the ad and resets
     * increment to 1. On every path that does not show an ad, load_data runs instead. The loading
     * dialog stays up until one of these branches dismisses it.
     */
    private void checkAds(String selectedCat) {

        loadingDialog.show();


        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel != null) {
                if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                    if (SplashActivity.addtype.equals("facebook")) {
                        if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                            loadingDialog.dismiss();
                            // SearchActivity is started before the ad is shown, so the ad appears
                            // above the search screen and closing it lands there.
                            SplashActivity.increment = 1;
                            Intent intent = new Intent(context, SearchActivity.class);
                            intent.putExtra(TAG_SEARCH_TERM, selectedCat);
                            startActivity(intent);
                            CustomInterstitialAds.interstitialAd.show();
                        } else {
                            // While CustomInterstitialAds.ads is true, this retries every second
                            // with the dialog still showing. The isDestroyed check stops retries
                            // once the activity is gone.
                            if (CustomInterstitialAds.ads) {
                                // retry until the interstitial has finished loading
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isDestroyed()) {
                                            checkAds(selectedCat);
                                        }
                                    }
                                }, 1000);
                            } else {
                                loadingDialog.dismiss();
                                load_data(selectedCat);
                            }
                        }
                    } else if (SplashActivity.addtype.equals("admob")) {
                        if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                            loadingDialog.dismiss();
                            SplashActivity.increment = 1;
                            Intent intent = new Intent(context, SearchActivity.class);
                            intent.putExtra(TAG_SEARCH_TERM, selectedCat);
                            startActivity(intent);

                            CustomInterstitialAds.ginterstitialAd.show();
                        } else {
                            if (CustomInterstitialAds.ads) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isDestroyed()) {
                                            checkAds(selectedCat);
                                        }
                                    }
                                }, 1000);
                            } else {
                                loadingDialog.dismiss();
                                load_data(selectedCat);
                            }
                        }
                    } else {
                        // No network's ad to wait for.
                        loadingDialog.dismiss();
                        load_data(selectedCat);
                    }

                } else {
                    // Below the threshold, only the counter is advanced and the user goes straight
                    // to the content.
                    SplashActivity.increment++;
                    loadingDialog.dismiss();
                    load_data(selectedCat);
                }
            } else {
                loadingDialog.dismiss();
                load_data(selectedCat);
            }
        } else {
            loadingDialog.dismiss();
            load_data(selectedCat);
        }
    }

    /**
     * Opens SearchActivity for the category and then launches SplashActivity.url in a Custom Tab
     * on top of it, so closing the tab returns to the search screen.
     */
    private void load_data(String cat) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(TAG_SEARCH_TERM, cat);
        startActivity(intent);

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();

        builder.setToolbarColor(ContextCompat.getColor(MainActivity.this, R.color.red));
        CustomTabsIntent customTabsIntent = builder.build();
        // Pins the tab to a single browser package, so the launch depends on that package being
        // installed.
        customTabsIntent.intent.setPackage("com.android.chrome");

        customTabsIntent.launchUrl(MainActivity.this, Uri.parse(SplashActivity.url));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void getMyVideos(String cat) {
        llProgressBar.setVisibility(View.VISIBLE);
        JsonObject json = new JsonObject();
        json.addProperty("app", BuildConfig.APPLICATION_ID);
        json.addProperty("cat", cat);
        json.addProperty("page", page);
        try {
            Call<VideoResponce> call = APIClientSwag.getInterface().getCatVideo(json);
            call.enqueue(new Callback<VideoResponce>() {
                @Override
                public void onResponse(@NotNull Call<VideoResponce> call, @NotNull Response<VideoResponce> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            VideoResponce responce = response.body();
                            noDataLayout.setVisibility(View.GONE);
                            llProgressBar.setVisibility(View.GONE);
                            videosRecycler.setVisibility(View.VISIBLE);

                            // The "funny" feed gets no null placeholders and the whole list is
                            // shuffled; all other categories get a null before every fifth item
                            // after the first.
                            if (cat.equals("funny")) {
                                for (int i = 0; i < (responce.getMsg().size()); i++) {
                                    videoModel.add(responce.getMsg().get(i));
                                }
                                Collections.shuffle(videoModel);
                            } else {
                                for (int i = 0; i < (responce.getMsg().size()); i++) {
                                    if (i % 5 == 0 && i != 0) {
                                        videoModel.add(null);
                                    }
                                    videoModel.add(responce.getMsg().get(i));
                                }
                            }
                            // A new adapter and layout manager are built on each response, which
                            // resets the scroll position to the top.
                            videoAdapter = new VideoAdapter(context, videoModel);
                            layoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
                            videosRecycler.setLayoutManager(layoutManager);
                            videosRecycler.setAdapter(videoAdapter);

                        } else {
                            Toast.makeText(context, "No Data found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "No Data found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<VideoResponce> call, @NotNull Throwable t) {
                    // Shows the exception text itself. The loading flag is not touched here,
                    // because scroll paging only starts from the load-more path.
                    Toast.makeText(context, t.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, StartActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the application-wide Click flag each time this screen returns to the foreground.
        MyApplication.Click = false;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    /**
     * Binds every view field used elsewhere. onCreate calls it right after setContentView and
     * before any listener or request touches these fields.
     */
    private void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        saveWp = findViewById(R.id.save_wp);
        lottieAnimationView = findViewById(R.id.animationView);
        llProgressBar = findViewById(R.id.progreee);
        noDataLayout = findViewById(R.id.no_data);
        videosRecycler = findViewById(R.id.all_videos);
        categoryRecycler = findViewById(R.id.all_category);
        adView = findViewById(R.id.adView);
        fbContainer = findViewById(R.id.fb_container);
        lottiAnimationNodata = findViewById(R.id.lottiAnimationNodata);
        drawerLayout = findViewById(R.id.drawer_layout);
        home = findViewById(R.id.home);
        searchBarEditText = findViewById(R.id.search_bar_edit_text);
    }

}
