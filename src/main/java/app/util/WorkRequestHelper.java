/*
 * Builds the requests that create, duplicate or update a teacher work, and keeps a static map from
 * id lists to file ids. Create and duplicate number the entities of the first list from 1 and
 * those of the second after them. buildItems then groups each list by book into items with
 * template or custom pages, and buildVoiceInfos turns voices into references to existing resources
 * or into upload details for the group. Update compares the old and current voice lists with
 * equals to find URLs to add and resource ids to delete. The map exists only after getInstance has
 * run.
 */
package app.util;

import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;
import com.teltator.teacher.basemodule.dto.UploadWorkFileDTO;
import com.teltator.teacher.basemodule.request.teacher.V2RequestTeacherWorkCreateCustomInfo;
import com.teltator.teacher.basemodule.request.teacher.V2RequestTeacherWorkCreateCustomInfoDetail;
import com.teltator.teacher.basemodule.request.teacher.V2RequestTeacherWorkCreateCustomPage;
import com.teltator.teacher.basemodule.request.teacher.V2RequestTeacherWorkCreateTemplatePageInfo;
import com.teltator.teacher.basemodule.request.teacher.V2RequestTeacherWorkItem;
import com.teltator.teacher.basemodule.request.teacher.V2RequestTeacherWorkUpdate;
import com.teltator.teacher.basemodule.request.teacher.V2WorkCreate;
import com.teltator.teacher.basemodule.request.teacher.V2WorkDuplicate;
import com.teltator.teacher.model.VoiceNativeBean;
import com.teltator.teacher.model.WorkItemSelectEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WorkRequestHelper {

    /**
     * Shared by all callers; keys are the sorted, comma-joined id strings from joinIds.
     */
    public static HashMap<String, Long> cache;
    public static WorkRequestHelper instance;
    /**
     * The cache map is created only here, together with the first instance.
     */
    public static WorkRequestHelper getInstance() {
        if (instance == null) {
            instance = new WorkRequestHelper();
            cache = new HashMap<>();
        }
        return instance;
    }

    public final String joinIds(List<Long> ids) {
        // Sorts the caller's list in place so that the same ids in any order give one key; e.g.
        // [3, 1, 2] becomes "1,2,3", and an empty list gives "".
        Collections.sort(ids, new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                return o1.compareTo(o2);
            }
        });
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            sb.append((i == 0 ? "" : ",") + ids.get(i).longValue());
        }
        return sb.toString();
    }

    public V2RequestTeacherWorkUpdate buildUpdateRequest(
            Long teacherWorkId,
            String name,
            boolean releaseNow,
            Date releaseTime,
            Date endTime,
            boolean sadlAllowed,
            List<VoiceNativeBean> voiceOld,
            List<VoiceNativeBean> voices) {
        V2RequestTeacherWorkUpdate request = new V2RequestTeacherWorkUpdate();
        request.setWorkId(teacherWorkId);
        request.setContent(name);
        request.setReleaseNow(releaseNow);
        request.setReleaseTime(releaseTime);
        request.setEndTime(endTime);
        request.setSadlAllowed(sadlAllowed);
        // The work id is what collectNewUrls uses as the key into each voice's upload map.
        request.setNeedAddUrl(collectNewUrls(voiceOld, voices, teacherWorkId));
        request.setNeedDeleteResourceId(collectRemovedResourceIds(voiceOld, voices));
        return request;
    }

    public V2WorkCreate buildCreateRequest(
            Long groupId,
            boolean releaseNow,
            Date releaseTime,
            Date endTime,
            Integer subjectId,
            boolean sadlAllowed,
            String content,
            List<WorkItemSelectEntity> list1,
            List<WorkItemSelectEntity> list2,
            List<VoiceNativeBean> voiceBeans) {
        V2WorkCreate request = new V2WorkCreate();
        request.setTogetherId(groupId);
        request.setEndTime(endTime);
        // subjectId is unboxed, so it must not be null.
        request.setSubjectId(subjectId.intValue());
        request.setSadlAllowed(sadlAllowed);
        request.setReleaseNow(releaseNow);
        request.setReleaseTime(releaseTime);
        request.setContent(content);

        // Serial numbers are written back into the caller's entities: with three entities in list1
        // and two in list2, they get 1, 2, 3 and then 4, 5.
        for (int i = 0; i < list1.size(); i++) {
            list1.get(i).setSerialNumber(i + 1);
        }
        for (int i = 0; i < list2.size(); i++) {
            list2.get(i).setSerialNumber(list1.size() + i + 1);
        }

        List<V2RequestTeacherWorkItem> items = new ArrayList<>();
        // Item serial numbers run on across both lists; if list1 spans two books, the first item
        // built from list2 gets 3.
        items.addAll(buildItems(groupId, 1, (byte) 1, list1));
        items.addAll(buildItems(groupId, items.size() + 1, (byte) 2, list2));
        request.setItems(items);

        List<V2RequestTeacherWorkCreateCustomInfo> voiceInfos = buildVoiceInfos(groupId, voiceBeans);
        // With no voice beans the voices field is left unset.
        if (voiceInfos != null && voiceInfos.size() > 0) {
            request.setVoices(voiceInfos);
        }
        return request;
    }

    public V2WorkDuplicate buildDuplicateRequest(
            Long teacherWorkId,
            Long groupId,
            boolean releaseNow,
            Date releaseTime,
            Date endTime,
            Integer subjectId,
            boolean sadlAllowed,
            String content,
            List<WorkItemSelectEntity> list1,
            List<WorkItemSelectEntity> list2Temp,
            List<VoiceNativeBean> voiceBeans) {
        V2WorkDuplicate request = new V2WorkDuplicate();
        // Differs from buildCreateRequest only in carrying the source work id; item numbering and
        // voice handling are the same.
        request.setWorkId(teacherWorkId);
        request.setTogetherId(groupId);
        request.setEndTime(endTime);
        request.setSubjectId(subjectId.intValue());
        request.setSadlAllowed(sadlAllowed);
        request.setReleaseNow(releaseNow);
        request.setReleaseTime(releaseTime);
        request.setContent(content);

        for (int i = 0; i < list1.size(); i++) {
            list1.get(i).setSerialNumber(i + 1);
        }
        for (int i = 0; i < list2Temp.size(); i++) {
            list2Temp.get(i).setSerialNumber(list1.size() + i + 1);
        }

        List<V2RequestTeacherWorkItem> items = new ArrayList<>();
        items.addAll(buildItems(groupId, 1, (byte) 1, list1));
        items.addAll(buildItems(groupId, items.size() + 1, (byte) 2, list2Temp));
        request.setItems(items);

        List<V2RequestTeacherWorkCreateCustomInfo> voiceInfos = buildVoiceInfos(groupId, voiceBeans);
        if (voiceInfos != null && voiceInfos.size() > 0) {
            request.setVoices(voiceInfos);
        }
        return request;
    }

    /**
     * Turns entities into one item per new book id, each holding template pages when type is 1 or
     * custom pages otherwise; questionId is the serial number of the first item and rises by one
     * per item created.
     */
    public final List<V2RequestTeacherWorkItem> buildItems(
            Long groupId,
            Integer questionId,
            Byte type,
            List<WorkItemSelectEntity> list) {
        List<V2RequestTeacherWorkItem> items = new ArrayList<>();
        for (WorkItemSelectEntity entity : list) {
            // containsBook looks at every item so far, but the page is always added to the last
            // item, so an entity whose book appeared earlier, yet not last, is attached to the
            // last item; pages group by book only when each book's entities are adjacent.
            if (!containsBook(items, entity.getBookId())) {
                V2RequestTeacherWorkItem item = new V2RequestTeacherWorkItem();
                item.setRemark(entity.getBookName());
                item.setType(type);
                item.setBookId(entity.getBookId());
                item.setSerialNumber(questionId++);
                if (type == 1) {
                    item.setTemplatePages(new ArrayList<V2RequestTeacherWorkCreateTemplatePageInfo>());
                } else {
                    item.setCustomPages(new ArrayList<V2RequestTeacherWorkCreateCustomPage>());
                }
                items.add(item);
            }

            if (type == 1) {
                V2RequestTeacherWorkCreateTemplatePageInfo templatePageInfo = new V2RequestTeacherWorkCreateTemplatePageInfo();
                templatePageInfo.setSerialNumber(entity.getSerialNumber());
                templatePageInfo.setTemplatePageId(entity.getTemplatePageId());
                templatePageInfo.setWithOutQuestionIds(null);
                items.get(items.size() - 1).getTemplatePages().add(templatePageInfo);
            } else {
                V2RequestTeacherWorkCreateCustomPage customPage = new V2RequestTeacherWorkCreateCustomPage();
                customPage.setResourceId(entity.getResourceId());
                customPage.setSerialNumber(entity.getSerialNumber());
                // An already uploaded entity with no local data is sent as a duplicate of its
                // existing resource; otherwise its upload result for groupId must be present,
                // since its URLs become the page details.
                if (entity.isUpLoaded() && entity.getData() == null) {
                    customPage.setDuplicateStatus(true);
                } else {
                    customPage.setDuplicateStatus(false);
                    List<V2RequestTeacherWorkCreateCustomInfoDetail> details = new ArrayList<>();
                    UploadFileResultDTO dto = entity.getUploadWorkIdMap().get(groupId);
                    for (UploadWorkFileDTO url : dto.getUrls()) {
                        V2RequestTeacherWorkCreateCustomInfoDetail detail = new V2RequestTeacherWorkCreateCustomInfoDetail();
                        detail.setWorkId(url.getWorkId());
                        detail.setUrl(url.getUrl());
                        details.add(detail);
                    }
                    customPage.setDetails(details);
                }
                items.get(items.size() - 1).getCustomPages().add(customPage);
            }
        }
        return items;
    }

    public final boolean containsBook(List<V2RequestTeacherWorkItem> items, Long bookId) {
        for (V2RequestTeacherWorkItem item : items) {
            // Both book ids are unboxed, so a null id throws.
            if (item.getBookId().longValue() == bookId.longValue()) {
                return true;
            }
        }
        return false;
    }

    public final List<V2RequestTeacherWorkCreateCustomInfo> buildVoiceInfos(Long groupId, List<VoiceNativeBean> voiceBeans) {
        List<V2RequestTeacherWorkCreateCustomInfo> voices = new ArrayList<>();
        for (VoiceNativeBean bean : voiceBeans) {
            V2RequestTeacherWorkCreateCustomInfo info = new V2RequestTeacherWorkCreateCustomInfo();
            // A non-zero resource id reuses an existing resource; zero means a fresh upload, whose
            // result for groupId supplies the new resource id and the URL details.
            if (bean.getResourceId().longValue() != 0L) {
                info.setResourceId(bean.getResourceId());
                info.setDuplicateStatus(true);
            } else {
                UploadFileResultDTO dto = bean.getUploadWorkIdMap().get(groupId);
                info.setResourceId(dto.getId());
                info.setDuplicateStatus(false);
                List<V2RequestTeacherWorkCreateCustomInfoDetail> details = new ArrayList<>();
                dto = bean.getUploadWorkIdMap().get(groupId);
                for (UploadWorkFileDTO url : dto.getUrls()) {
                    V2RequestTeacherWorkCreateCustomInfoDetail detail = new V2RequestTeacherWorkCreateCustomInfoDetail();
                    detail.setWorkId(url.getWorkId());
                    detail.setUrl(url.getUrl());
                    details.add(detail);
                }
                info.setDetails(details);
            }
            voices.add(info);
        }
        return voices;
    }

    /**
     * Added voices are those in the current list with no equal in the old one; the copies leave
     * the caller's lists unchanged, and each added voice must have an upload entry under the given
     * key.
     */
    public final List<String> collectNewUrls(List<VoiceNativeBean> voiceOld, List<VoiceNativeBean> voices, Long groupId) {
        List<String> addBeans = new ArrayList<>();
        List<VoiceNativeBean> oldBeans = new ArrayList<>();
        List<VoiceNativeBean> newBeans = new ArrayList<>();
        oldBeans.addAll(voiceOld);
        newBeans.addAll(voices);
        newBeans.removeAll(oldBeans);
        for (VoiceNativeBean bean : newBeans) {
            addBeans.add(bean.getUploadWorkIdMap().get(groupId).getUrl());
        }
        return addBeans;
    }

    public final Set<Long> collectRemovedResourceIds(List<VoiceNativeBean> voiceOld, List<VoiceNativeBean> voices) {
        Set<Long> keepIds = new HashSet<>();
        List<VoiceNativeBean> oldBeans = new ArrayList<>();
        List<VoiceNativeBean> newBeans = new ArrayList<>();
        oldBeans.addAll(voiceOld);
        newBeans.addAll(voices);
        // Leaves in oldBeans only the voices that no longer appear; e.g. old [A, B] and current
        // [B, C] give newBeans [B] and oldBeans [A], so A's resource id is returned.
        newBeans.retainAll(oldBeans);
        oldBeans.removeAll(newBeans);
        for (VoiceNativeBean bean : oldBeans) {
             keepIds.add(bean.getResourceId());
        }
        return keepIds;
    }

    public void clearCache() {
        cache.clear();
    }

    public Long getCached(List<Long> ids) {
        // Returns null when nothing is cached under the key; joinIds also sorts the passed list.
        return cache.get(joinIds(ids));
    }

    public void putCached(List<Long> ids, Long fileId) {
        // A later put for the same ids, in any order, replaces the earlier file id.
        cache.put(joinIds(ids), fileId);
    }
}
