/*
 * Runs an asynchronous AMap POI keyword search in a given city as the user types and lists the
 * matches. Tapping a result hides the keyboard, posts that POI on the EventBus as a
 * SearchResultEvent and closes the screen. The poiItems list serves both as the adapter's data and
 * as the lookup for clicks, so the two always refer to the same rows.
 */
package com.norravex.bhs.activity.map;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.SearchAdapter;
import com.norravex.bhs.event.SearchResultEvent;
import com.norravex.bhs.language.NowLanguage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity implements TextWatcher, PoiSearch.OnPoiSearchListener {


    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.keyWord)
    AutoCompleteTextView searchText;

    
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noinfo)
    TextView tvNoinfo;

    private PoiSearch mPoiSearch;
    /**
     * The same list object is handed to the adapter, so the click handler's position indexes match
     * the displayed rows.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private SearchAdapter adapter;
    /**
     * From the "data" extra and used as the search city; it is null if the extra is missing.
     */
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must come before any use of the bound views below.
        ButterKnife.bind(this);
        // Shown as a hint, so this text is not part of the query and starts no search.
        searchText.setHint(NowLanguage.getLanguageString("a_car_map_tips10"));
        setMyIcbText(R.id.search_tips, "a_base_call_cancel");
        tvNoinfo.setText(NowLanguage.getLanguageString("a_car_map_tips11"));

        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPoiSearch != null) {
            mPoiSearch = null;
        }
    }

    private void initView() {
        city = getIntent().getStringExtra("data");

        // Each edit calls onTextChanged, which may start a new search.
        searchText.addTextChangedListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(R.layout.item_search);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the activity finishes.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // Subscribers receive the tapped POI, looked up by its position in the shared
                // list.
                EventBus.getDefault().post(new SearchResultEvent(poiItems.get(position)));
                finish();
            }
        });
    }


    @Override
    @OnClick({R.id.layout_back, R.id.layout_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_search:
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // Clearing the text starts no search, because the text is empty, and
                // afterTextChanged then hides the list.
                searchText.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming means whitespace-only input starts no search.
        String newText = s.toString().trim();

        if (!TextUtils.isEmpty(newText)) {
            // An empty category string makes this a keyword-only query in the given city.
            PoiSearch.Query inputquery = new PoiSearch.Query(newText, "", city);
            try {
                // A new search starts on every change, and the callback does not check which query
                // it answers, so whichever result arrives last fills the list.
                mPoiSearch = new PoiSearch(this,inputquery);
                mPoiSearch.setOnPoiSearchListener(this);
                mPoiSearch.searchPOIAsyn();
            } catch (AMapException e) {
                // A failed start is only logged, and the list keeps its previous content.
                e.printStackTrace();
            }

        }


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the list is hidden here; the no-info text keeps whatever visibility it had.
        if (s.length() == 0) {
            recyclerView.setVisibility(View.GONE);
        }

    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only the success code with a non-null result and query counts as usable; any other code
        // shows the empty state.
        if(i == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getQuery() != null){
            
               // The list is emptied before the results are checked; if there are no results,
               // showNoData hides the stale rows instead of refreshing the adapter.
               poiItems.clear();


            List<PoiItem> suggest = poiResult.getPois();
            if (suggest != null && suggest.size()>0) {
                poiItems.addAll(suggest);
                tvNoinfo.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // The same list object is passed in again, so the adapter shows the refilled
                // poiItems.
                adapter.setNewData(poiItems);
            }else{
                showNoData();
            }

            
        }else{
            showNoData();
        }
    }

    private void showNoData() {
        tvNoinfo.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {


    }
}
