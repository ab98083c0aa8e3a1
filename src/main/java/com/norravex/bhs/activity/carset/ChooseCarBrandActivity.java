/*
 * Lets the user pick a car brand from a list fetched from the vehicles API, with a letter index
 * bar and a text search, then opens ChooseCarInfoActivity for the chosen brand. getBrandList
 * requests the brands. showList then converts each name to pinyin on a worker thread, sorts the
 * brands by first letter and builds alphaIndexer and the index letters, and finally fills
 * carBrandList on the UI thread. The two adapters read carBrandList and carBrandList_result
 * directly, so those lists are filled in place and then followed by notifyDataSetChanged. Typing
 * swaps the full list and index bar for the result list or the no-result text, and clearing the
 * text swaps them back. The screen closes itself when a CarConfigEvent is delivered.
 */
package com.norravex.bhs.activity.carset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.CarBrand;
import com.norravex.bhs.beans.CarBrandDB;
import com.norravex.bhs.event.CarConfigEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.widget.MyCarListView;
import com.taptap.pinyin.PinyinPlus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择车品牌信息的界面
 */

public class ChooseCarBrandActivity extends BaseActivity {

    /**
     * Brands shown in the main list, in sorted order; adapter holds this same list object, so it
     * is filled in place rather than replaced.
     */
    private ArrayList<CarBrand> carBrandList;
    /**
     * Current search matches, shared with resultListAdapter; it is cleared and refilled on each
     * non-empty text change.
     */
    private ArrayList<CarBrand> carBrandList_result;
    /**
     * Maps an index letter ("A" to "Z" or "#") to the row of the first brand with that letter in
     * carBrandList; for sorted pinyins abc, bcd, bxy it holds A to 0 and B to 1.
     */
    private HashMap<String, Integer> alphaIndexer;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.choosecar_brand_sh)
    EditText serch;
    @BindView(R.id.choosecar_brand_listview)
    ListView carBrandListView;
    @BindView(R.id.choosecar_brand_search_result)
    ListView resultListView;
    @BindView(R.id.choosecar_brand_noresult)
    TextView noresult;

    private ListAdapter adapter;
    private ResultListAdapter resultListAdapter;
    @BindView(R.id.mycarlistview)
    MyCarListView myCarListView;
    /**
     * Screen mode from the "type" extra, -1 when absent; 1 limits the brands to those whose
     * bitwise value is 4, and the value is passed on to ChooseCarInfoActivity.
     */
    private int type;
    /**
     * Subscription of the brand request, kept so onDestroy can dispose it.
     */
    private Disposable brandDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_car_brand);
        ButterKnife.bind(this);
        serch.setHint(NowLanguage.getLanguageString("a_my_mycar_add_tips26"));
        noresult.setText(NowLanguage.getLanguageString("a_my_mycar_add_tips27"));

        // Must be read before getBrandList, which adds the bitwise filter when type is 1.
        type = getIntent().getIntExtra("type", -1);
        initData();
        getBrandList();
    }

    private void initData() {

        title.setText(NowLanguage.getLanguageString("a_my_mycar_add_tips25"));
        carBrandList = new ArrayList<CarBrand>();
        carBrandList_result = new ArrayList<CarBrand>();
        alphaIndexer = new HashMap<String, Integer>();

        // Both adapters start on empty lists; showList and the search listener fill those same
        // lists later.
        adapter = new ListAdapter(this, carBrandList);
        carBrandListView.setAdapter(adapter);
        resultListAdapter = new ResultListAdapter(this, carBrandList_result);
        resultListView.setAdapter(resultListAdapter);

        // Touching a letter on the index bar scrolls the main list through alphaIndexer.
        myCarListView.setOnTouchingLetterChangedListener(new CarListViewListener());

        carBrandListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String brandname = carBrandList.get(position).getName();

                // The chosen name is saved under "brandName" in preferences and also passed as an
                // extra along with brandId and type.
                PrefUtils.getSingleton().set("brandName",brandname);

                Intent intent = new Intent(ChooseCarBrandActivity.this, ChooseCarInfoActivity.class);
                intent.putExtra("brandId", carBrandList.get(position).getBrandID());
                intent.putExtra("brandName", brandname);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });

        serch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text runs a fresh search over carBrandList; the full list and index
                // bar stay hidden until the text is empty again, and either the result list or the
                // no-result text is shown, never both.
                if (s.toString() != null && !s.toString().equals("")) {
                    carBrandList_result.clear();
                    myCarListView.setVisibility(View.GONE);
                    carBrandListView.setVisibility(View.GONE);
                    getCarBrandListResult(s.toString());
                    if (carBrandList_result.size() > 0) {
                        noresult.setVisibility(View.GONE);
                        resultListView.setVisibility(View.VISIBLE);
                        resultListAdapter.notifyDataSetChanged();
                    } else {
                        noresult.setVisibility(View.VISIBLE);
                        resultListView.setVisibility(View.GONE);
                    }
                } else {
                    // Empty text restores the full list and index bar and hides both search views.
                    myCarListView.setVisibility(View.VISIBLE);
                    carBrandListView.setVisibility(View.VISIBLE);
                    resultListView.setVisibility(View.GONE);
                    noresult.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChooseCarBrandActivity.this, ChooseCarInfoActivity.class);
                intent.putExtra("brandId", carBrandList_result.get(position).getBrandID());
                intent.putExtra("brandName", carBrandList_result.get(position).getName());
                intent.putExtra("type", type);
                PrefUtils.getSingleton().set("brandName", carBrandList_result.get(position).getName());
                // Clearing the field fires onTextChanged with empty text, which restores the full
                // list and index bar before the next screen opens.
                ChooseCarBrandActivity.this.serch.setText("");
                startActivity(intent);
            }
        });

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * 获取车品牌列表
     */
    private void getBrandList() {

        // A single page of up to 2000 brands is requested, so no further pages are fetched.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "1");
        hashMap.put("size", "2000");
        if (type == 1) {
            hashMap.put("bitwise", "4");
        }
        // The dialog is dismissed by showList on each of its outcomes, or by onError.
        showLoading(); //显示加载对话框
        RetrofitHelper.getVehiclesApi().getCarBrandInfo(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CarBrandDB>() {

            @Override
            public void onSubscribe(Disposable d) {
                brandDisposable = d;
            }

            @Override
            public void onNext(final CarBrandDB carBrandDB) {
                // Pinyin conversion and sorting in showList run on a new thread; showList hands
                // its results back through runOnUiThread.
                new Thread() {
                    public void run() {
                        showList(carBrandDB);
                    }
                }.start();
            }

            @Override
            public void onError(Throwable e) {
                dismiss();
                ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_add_tips28") +"："+ e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Orders brands by the first letter of their pinyin alone, with every "#" brand after all
     * lettered ones; brands sharing a letter compare equal, so the stable Collections.sort keeps
     * their server order. For pinyins "9x", "bcd", "abc" the order becomes abc, bcd, 9x.
     */
    Comparator comparator = new Comparator<CarBrand>() {
        @Override
        public int compare(CarBrand brand1, CarBrand brand2) {
            String letter1 = getAlpha(brand1.getPinyi().substring(0, 1));
            String letter2 = getAlpha(brand2.getPinyi().substring(0, 1));
            int flag = 1;
            if (letter1.equals("#") && letter2.equals("#")) {
                return 0;
            } else if (letter1.equals("#")) {
                return flag;
            } else if (letter2.equals("#")) {
                return -flag;
            } else if (letter1.equals(letter2)) {
                return 0;
            } else {
                flag = letter1.compareTo(letter2);
            }
            return flag;
        }
    };

    /**
     * Runs on the worker thread started in onNext. When the status is false or the data list is
     * empty it only dismisses the loading dialog and the brand list stays empty.
     */
    private void showList(final CarBrandDB carBrandDB) {
        if (carBrandDB.isStatus()) {
            if (carBrandDB.getData().size() > 0) {
                final ArrayList<CarBrand> brands = new ArrayList<CarBrand>();
                for (int i = 0; i < carBrandDB.getData().size(); i++) {
                    // A name that is null, empty or only spaces is stored as the text "null".
                    // Other names are stored lowercased.
                    String name = "null";
                    if (carBrandDB.getData().get(i).getName() == null || carBrandDB.getData().get(i).getName().trim().equals("")) {
                        name = "null";
                    } else {
                        name = carBrandDB.getData().get(i).getName().toLowerCase();
                    }
                    String pinyi = PinyinPlus.to(name);//将中文转成拼音
                    // Spaces are removed from the converted text, so getAlpha and the search see
                    // one unbroken run of characters.
                    pinyi = pinyi.replaceAll(" ", "");
                    // In mode 1 brands whose bitwise value is not 4 are dropped; in any other mode
                    // every brand is kept.
                    if (type == 1) {
                        if (carBrandDB.getData().get(i).getBitwise() == 4) {
                            brands.add(new CarBrand(name, pinyi, carBrandDB.getData().get(i).getId()));
                        }
                    } else {
                        brands.add(new CarBrand(name, pinyi, carBrandDB.getData().get(i).getId()));
                    }
                }

                // Sorting must come before indexing, since alphaIndexer and the headers rely on
                // equal letters being adjacent.
                Collections.sort(brands, comparator);

                final ArrayList<Character> indexChar = new ArrayList();

                // A letter's first row is where it differs from the previous row's letter; that
                // row goes into alphaIndexer, the same rule ListAdapter uses to show a letter
                // header. For abc, acd, bcd it stores A at 0 and B at 2.
                for (int i = 0; i < brands.size(); i++) {
                    String alpha = getAlpha(brands.get(i).getPinyi());
                    String nextAlpha = i - 1 >= 0 ? getAlpha(brands.get(i - 1).getPinyi()) : "";
                    if (!nextAlpha.equals(alpha)) {
                        String currentAlpha = getAlpha(brands.get(i).getPinyi());
                        alphaIndexer.put(currentAlpha, i);
                    }

                    // indexChar collects each distinct letter once, for the index bar.
                    char index = alpha.charAt(0);
                    if (!indexChar.contains(index)) {
                        indexChar.add(index);
                    }

                    // '#' sorts first, so it is moved to the end
                    Collections.sort(indexChar);
                    if (indexChar.contains('#')) {
                        indexChar.remove(0);
                        indexChar.add('#');
                    }
                }

                // The index letters, the list contents and the dialog are updated on the UI
                // thread, after which the adapter redraws from carBrandList.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        myCarListView.setIndexText(indexChar);
                        carBrandList.addAll(brands);
                        adapter.notifyDataSetChanged();
                    }
                });


            } else {
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    /**
     * Appends to carBrandList_result without clearing it, so the caller clears it first. The text
     * is lowercased and tested as a substring of the lowercased name or the pinyin.
     */
    private void getCarBrandListResult(String text) {
        // Typing "BC" searches for "bc", so a brand named "abcd" matches; an empty carBrandList
        // gives no matches and the no-result text.
        for (int i = 0; i < carBrandList.size(); i++) {
            String name = carBrandList.get(i).getName();
            String pinyi = carBrandList.get(i).getPinyi();
            if (name.contains(text.toLowerCase()) || pinyi.contains(text.toLowerCase())) {
                carBrandList_result.add(carBrandList.get(i));
            }
        }
    }

    /**
     * Letters with no entry in alphaIndexer, meaning no brand starts with them, are ignored; any
     * other letter scrolls to its header row.
     */
    private class CarListViewListener implements MyCarListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                carBrandListView.setSelection(position);
            }
        }
    }

    /**
     * Rows show the name uppercased, with a letter header on the first row of each letter.
     */
    public class ListAdapter extends BaseAdapter {

        private List<CarBrand> list;
        private Context context;

        public ListAdapter(Context context, List<CarBrand> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reused rows keep their holder in the view tag, so findViewById runs only when a row
            // is first inflated.
            ViewHodler hodler = null;
            if (convertView == null) {
                hodler = new ViewHodler();
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
                hodler.alpha = (TextView) convertView.findViewById(R.id.alpha);
                hodler.name = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(hodler);
            } else {
                hodler = (ViewHodler) convertView.getTag();
            }

            hodler.name.setText(list.get(position).getName().toUpperCase());
            String currentAlpha = getAlpha(list.get(position).getPinyi());
            String lastAlpha = position - 1 >= 0 ? getAlpha(list.get(position - 1).getPinyi()) : "";

            // Shown only when the letter changes from the previous row; position 0 compares
            // against "" and so always shows its letter.
            if (!lastAlpha.equals(currentAlpha)) {
                hodler.alpha.setVisibility(View.VISIBLE);
                hodler.alpha.setText(currentAlpha);
            } else {
                hodler.alpha.setVisibility(View.GONE);
            }

            return convertView;
        }

        private class ViewHodler {
            TextView alpha;
            TextView name;
        }
    }

    /**
     * Shows the matches' names uppercased; it holds the same list object as carBrandList_result,
     * so the activity's clear and add change what it shows.
     */
    private class ResultListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ArrayList<CarBrand> results = new ArrayList<>();

        public ResultListAdapter(Context context, ArrayList<CarBrand> results) {
            inflater = LayoutInflater.from(context);
            this.results = results;
        }

        @Override
        public int getCount() {
            return results.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item, parent, false);
                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(results.get(position).getName().toUpperCase());
            return convertView;
        }

        class ViewHolder {
            TextView name;
        }
    }

    /**
     * Takes the first character of the trimmed text and returns it uppercased if it is an ASCII
     * letter, else "#": "abc" gives "A", "9ab" gives "#". The trimmed text must not be empty, or
     * substring throws StringIndexOutOfBoundsException.
     */
    private String getAlpha(String str) {
        String word = str.trim().substring(0, 1);
        char index = word.charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(index + "").matches()) {
            return (index + "").toUpperCase();
        } else {
            return "#";
        }
    }

    /**
     * ChooseCarConfigActivity posts a CarConfigEvent once a configuration is picked; this handler
     * then closes the brand screen as well, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCarConfig(CarConfigEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending brand response from reaching this destroyed screen's
        // callbacks.
        if (brandDisposable != null) {
            brandDisposable.dispose();
        }
        super.onDestroy();
    }
}
