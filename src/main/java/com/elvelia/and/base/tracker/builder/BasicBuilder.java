/*
 * Base of the tracking builders: it holds the common page fields and three maps, and
 * generateGADataModel fills the dimension map with login, profile and page values read from
 * PrefsUtil before each subclass's build copies the fields into a GADataModel. Setters return this
 * cast to T, so calls on a subclass chain without losing its type. Maps are created lazily and
 * null values are dropped, so an unset value leaves its key out.
 */
package com.elvelia.and.base.tracker.builder;

import android.text.TextUtils;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.PrefsUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * T is the concrete builder type; the unchecked casts to T hold because every builder shown here
 * passes its own class.
 */
public abstract class BasicBuilder<T> {

    public static final String DIMENSION = "dimension";
    public static final String METRIC = "metric";

    public String type;
    public String title;
    public String breadCrumbTrail;
    public String pageType;

    public Map<String, Object> properties;
    public Map<String, Double> metrics;
    public Map<String, Object> dimensions;

    public T setType(String type) {
        this.type = type;
        return (T) this;
    }

    public T setTitle(String title) {
        this.title = title;
        return (T) this;
    }

    public T setBreadCrumbTrail(String breadCrumbTrail) {
        this.breadCrumbTrail = breadCrumbTrail;
        return (T) this;
    }

    public T setPageType(String pageType) {
        this.pageType = pageType;
        return (T) this;
    }

    /**
     * LinkedHashMap keeps properties in insertion order; a null value is ignored, so an earlier
     * value under the same key stays.
     */
    public T addProperties(String key, String value) {
        if (properties == null) {
            properties = new LinkedHashMap<String, Object>();
        }

        if (value != null) {
            properties.put(key, value);
        }

        return (T) this;
    }

    public T addDimension(String index, Object value) {
        if (dimensions == null) {
            dimensions = new HashMap<String, Object>();
        }

        if (value != null) {
            dimensions.put(index, value);
        }

        return (T) this;
    }

    /**
     * Numbered form: index 14 becomes the key "dimension14"; null or empty text is skipped, so no
     * key is written.
     */
    public T addDimension(int index, String value) {
        if (dimensions == null) {
            dimensions = new HashMap<String, Object>();
        }

        if (TextUtils.isEmpty(value)) {
            return (T) this;
        }

        return addDimension(DIMENSION + index, value);
    }

    /**
     * The value is boxed and always stored, including 0, since only null is filtered further down.
     */
    public T addDimension(int index, double value) {
        if (dimensions == null) {
            dimensions = new HashMap<String, Object>();
        }

        return addDimension(DIMENSION + index, Double.valueOf(value));
    }

    /**
     * Putting the same key again replaces the earlier value.
     */
    public T addMetric(String index, double value) {
        if (metrics == null) {
            metrics = new HashMap<String, Double>();
        }

        metrics.put(index, value);

        return (T) this;
    }

    public T addMetric(int index, double value) {
        if (dimensions == null) {
            dimensions = new HashMap<String, Object>();
        }

        return addMetric(METRIC + index, value);
    }

    public GADataModel generateGADataModel() {
        GADataModel dataModel = new GADataModel();

        // Member dimensions 1 to 9 are added only when the stored login status is exactly "Y";
        // otherwise only the page-level ones below are set.
        if ("Y".equals(PrefsUtil.getTaggingLoginStatus(AmoreTracker.getContext()))) {
            //회원일 경우//
            addDimension(1, PrefsUtil.getTaggingUserProfileNumber(AmoreTracker.getContext()));
            addDimension(2, PrefsUtil.getTaggingUserProfileId(AmoreTracker.getContext()));
            addDimension(3, PrefsUtil.getTaggingBeautypointUser(AmoreTracker.getContext()));
            addDimension(4, PrefsUtil.getTaggingLoginStatus(AmoreTracker.getContext()));
            addDimension(5, PrefsUtil.getTaggingLoginType(AmoreTracker.getContext()));
            addDimension(6, PrefsUtil.getTaggingUserAge(AmoreTracker.getContext()));
            addDimension(7, PrefsUtil.getTaggingUserYearOfBirth(AmoreTracker.getContext()));
            addDimension(8, PrefsUtil.getTaggingUserGender(AmoreTracker.getContext()));
            addDimension(9, PrefsUtil.getTaggingCustomerLevel(AmoreTracker.getContext()));
        }

        // These calls write into this builder's dimensions map, not into dataModel; build copies
        // the map afterwards. Building again rewrites the same keys with fresh values.
        addDimension(10, PrefsUtil.getTaggingSiteTitle(AmoreTracker.getContext()));
        addDimension(11, "APP");
        addDimension(12, PrefsUtil.getTaggingPageCountry(AmoreTracker.getContext()));
        addDimension(13, PrefsUtil.getTaggingPageLanguage(AmoreTracker.getContext()));
        addDimension(14, title);
        addDimension(15, PrefsUtil.getTaggingSite(AmoreTracker.getContext()));
        addDimension(17, breadCrumbTrail);
        addDimension(18, pageType);
        addDimension(25, PrefsUtil.getTaggingGACID(AmoreTracker.getContext()));

        // Only properties is attached here; each subclass's build sets dimensions and metrics
        // itself.
        dataModel.properties = properties;

        return dataModel;
    }

    public abstract GADataModel build();
}
