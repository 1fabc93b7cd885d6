/*
 * Persistence operations for queued tagging rows, implemented by TaggingDao_Impl.
 */
package com.elvelia.and.base.tracker.repository;

import java.util.List;

public abstract interface TaggingDao{
    void insert(TaggingData... data);

    void deleteDataList(List<TaggingData> dataArrayList);

    void deleteDataById(int dataId);

    int getTaggingRowCount();

    /**
     * Returns at most count rows.
     */
    List<TaggingData> getTaggingDataListByLimit(int count);
}
