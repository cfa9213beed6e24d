/*
 * Shows one page per example question in a ViewPager. Each page is a FavoritePageView built from
 * the question's answer image URL, its parsed sign list, its handwriting paths, its question
 * number and the showAnswer flag. instantiateItem builds the page and attaches it to the
 * container, destroyItem detaches it, and isViewFromObject pairs them by identity.
 * notifyDataSetChanged loads refreshCount with the page count, and getItemPosition uses it up one
 * call at a time so the pages already shown are dropped and rebuilt.
 */
package app.adapter;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teltator.teacher.basemodule.dto.ExampleQuestionDTO;
import com.teltator.teacher.basemodule.dto.QuestionSignDTO;
import com.teltator.teacher.view.FavoritePageView;
import com.google.gson.Gson;

import app.core.AppConfig;
import app.http.ApiClient;

import java.util.List;

public class ExampleQuestionPagerAdapter extends PagerAdapter {
    public List<ExampleQuestionDTO>        questions;
    public Context                         context;
    public int                             refreshCount = 0;
    public boolean showAnswer;

    public ExampleQuestionPagerAdapter(Context context, List<ExampleQuestionDTO> questions, boolean showAnswer) {
        this.context = context;
        this.questions = questions;
        this.showAnswer = showAnswer;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ExampleQuestionDTO questionDTO = questions.get(position);
        String url = AppConfig.buildAvatarUrl(questionDTO.getAnswerUrl());
        String questionSignJson = questionDTO.getQuestionSignJson();
        Gson gson = ApiClient.getGson();
        // QuestionSignListType carries the List<QuestionSignDTO> generic type, which Gson needs to
        // build typed elements rather than generic maps.
        List<QuestionSignDTO> signList = gson.fromJson(questionSignJson, new QuestionSignListType(this).getType());

        FavoritePageView view = new FavoritePageView(context);
        int questionNo = questionDTO.getQuestionNo();
        String pathSet = questionDTO.getHandwriting();
        Gson gson2 = new Gson();
        // The handwriting field is a JSON array of strings. It is parsed with a plain Gson
        // instance rather than the shared ApiClient one.
        view.setFavoriteImg(url, gson2.fromJson(pathSet, String[].class), signList, questionNo, showAnswer);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Example: with 4 questions, refreshCount becomes 4, so the next four getItemPosition
        // calls return POSITION_NONE.
        refreshCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE while a refresh is pending, so every page is rebuilt
        if (refreshCount > 0) {
            refreshCount--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }

}
