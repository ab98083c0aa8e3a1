/*
 * Lets the user pick or type a score, capped by the remaining score passed in the "id" extra.
 * initData reads the extras, fills a three-column grid with four preset amounts and watches the
 * text field. Tapping a preset, or confirming a typed amount within the cap, posts a ScoreEvent on
 * EventBus and closes the screen. Typing resets the adapter's score.
 */
package com.norravex.bhs.activity.find;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.InputScoreAdapter;
import com.norravex.bhs.event.ScoreEvent;

import java.math.BigInteger;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class InputScoreActivity extends NewBaseActivity implements TextWatcher{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.btn_right)
    TextView btnRight;

    /**
     * Remaining score from the "id" extra, defaulting to 0; typed amounts above it are refused.
     */
    private int userScore = 0;
    /**
     * Previously chosen score as text; empty or null means no earlier choice.
     */
    private String inputScore;
    private InputScoreAdapter adapter;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_input_score;
    }

    @Override
    public void initData() {
        setTitle(R.string.input_score);
        setTvRight(R.string.finish);
        inputScore = getIntent().getStringExtra("data");
        userScore = getIntent().getIntExtra("id",0);
        initRecycleView();
        // Shown as "剩余积分:" followed by the number, e.g. 120.
        tvScore.setText("剩余积分:"+userScore);
        edit.addTextChangedListener(this);
    }

    private void initRecycleView(){
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // With no earlier choice the adapter gets 0; otherwise the text is parsed, which throws
        // NumberFormatException if it is not an integer.
        if (TextUtils.isEmpty(inputScore)){
            adapter = new InputScoreAdapter(R.layout.item_input_score,0,userScore);

        }else{
            adapter = new InputScoreAdapter(R.layout.item_input_score,Integer.parseInt(inputScore),userScore);
        }

        recyclerView.setAdapter(adapter);
        // Four presets in a three-column grid fill one full row and one cell of a second row.
        final ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(10);
        arrayList.add(20);
        arrayList.add(30);
        arrayList.add(50);

        adapter.setNewData(arrayList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts the tapped preset as a string, e.g. "30" for position 2.
                EventBus.getDefault().post(new ScoreEvent(arrayList.get(position)+""));
                finish();
            }
        });
    }

    @OnClick(R.id.btn_right)
    public void onClick() {
        // Empty input only shows a prompt.
        if (edit.getText().length()!=0){
            // BigInteger compares digit strings of any length without int overflow; with 25
            // remaining, "30" is refused and "25" is accepted.
            if (new BigInteger(edit.getText().toString()).compareTo(BigInteger.valueOf(userScore))>0){
                ToastUtils.show("你的积分不足哦！");
            }else {
                EventBus.getDefault().post(new ScoreEvent(edit.getText().toString()));
                finish();
            }
        }else{
            ToastUtils.show("请输入分数");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit resets the adapter's score to 0 and redraws every cell.
        adapter.setScore(0);
        adapter.notifyDataSetChanged();
    }
}
