package server;

import com.teltator.teacher.Host;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** What the server stand-in now holds, as the tests read it: the works set for a class. */
public final class Held {

    /** A work as the server keeps it: its book pages, the count of its own pictures and voices, its files' urls. */
    public record HeldWork(long id, int subjectId, String content, List<Long> bookPages, int pictures, int voices,
                           List<String> words, List<String> pdfs, boolean releaseNow, Date releaseTime, Date endTime,
                           boolean sadlAllowed) {
    }

    public static List<HeldWork> works(long classId) throws Exception {
        TeacherServer s = Host.server();
        List<HeldWork> out = new ArrayList<>();
        synchronized (s) {
            for (TeacherServer.Work w : s.works.values()) {
                if (w.classId != classId || w.deleted) {
                    continue;
                }
                List<Long> bookPages = new ArrayList<>();
                int pictures = 0;
                for (TeacherServer.Item item : w.items) {
                    for (TeacherServer.WorkPage p : item.pages) {
                        if (p.templatePageId != null) {
                            bookPages.add(p.templatePageId);
                        } else {
                            pictures++;
                        }
                    }
                }
                out.add(new HeldWork(w.id, w.subjectId, w.content, bookPages, pictures, w.voices.size(),
                        w.words.stream().map(a -> a.url).toList(), w.pdfs.stream().map(a -> a.url).toList(),
                        w.releaseNow, w.releaseTime, w.endTime, w.sadlAllowed));
            }
        }
        return out;
    }

    private Held() {
    }
}
