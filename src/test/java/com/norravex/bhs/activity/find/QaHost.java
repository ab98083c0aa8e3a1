package com.norravex.bhs.activity.find;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.beans.StoryParms;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.standin.Store;

/** Q&A test steps: a question asked through the app's own API by the logged-in user. */
final class QaHost {

    private QaHost() {
    }

    /** Asks as the logged-in user (as OneKeyQuestionActivity sends it); the new question's id. */
    static String ask(String userId, String content, int reward) {
        StoryParms p = new StoryParms();
        p.setColumnsStatus(2);
        p.setContent(content);
        p.setScore("" + reward);
        p.setTag("2");
        RetrofitHelper.getFindApi().toQuestionsApi(p).blockingFirst();
        return Store.str(StandIn.start().store.first("questions", "userId", userId), "id");
    }

    /** Lays the list out so that its rows exist as views. */
    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
    }
}
