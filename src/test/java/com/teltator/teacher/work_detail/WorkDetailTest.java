package com.teltator.teacher.work_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.teltator.teacher.Host;
import com.teltator.teacher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Following a published work: its detail, the correcting screen and who has not handed in. */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailTest {

    @Before
    public void server() throws Exception {
        Host.server();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsThePublishedWork() throws Exception {
        Homework h = Homework.publish("李雷");
        Activity detail = Host.start(new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class)
                .putExtra("work_id", h.workId).putExtra("work_data", false));
        Host.until(() -> text(detail, R.id.tvClassNames).contains(h.className));
        assertTrue(text(detail, R.id.tvWorkName).endsWith("数学作业"));
        assertEquals("完成练习册第1、2页", text(detail, R.id.tvWorkDetailContent));
    }
}
