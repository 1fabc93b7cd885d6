/*
 * Builds a search result event: addProduct collects impressions into an EcommerceSearchResult
 * payload, the search setters store the term, result, type and count as dimensions 21 to 24, and
 * build merges these with the shared dimensions into a GADataModel with action "search".
 * SearchType pairs each search source with an index and a label.
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceSearchResult;
import com.elvelia.and.base.tracker.model.ecommerce.Impression;

import java.util.ArrayList;

public class SearchResultBuilder extends BasicECommerceBuilder<SearchResultBuilder> {

    public EcommerceSearchResult mEcommerceSearchResult;

    public SearchResultBuilder() {
        super();
        mEcommerceSearchResult = new EcommerceSearchResult();
    }

    @Override
    public GADataModel build() {
        GADataModel dataModel = generateGADataModel();

        dataModel.type = type;
        dataModel.title = title;
        dataModel.action = "search";
        dataModel.category = category;
        dataModel.label = "searchpage";
        dataModel.dimensions = dimensions;
        dataModel.metrics = metrics;
        dataModel.ecommerce = mEcommerceSearchResult;

        if(dataModel.ecommerce != null) {
            dataModel.ecommerce.currencyCode = currencyCode;
        }

        return dataModel;
    }

    /**
     * Each call appends one impression carrying the caller's position; revenue goes into metric2,
     * and the impression list is created on the first call.
     */
    public SearchResultBuilder addProduct(String productId, String productName, String brand, String category,
                                          long price, long revenue, int position) {

        if(mEcommerceSearchResult.impressions == null) {
            mEcommerceSearchResult.impressions = new ArrayList<Impression>(10);
        }

        Impression impression = new Impression();
        impression.id = productId;
        impression.name = productName;
        impression.brand = brand;
        impression.category = category;
        impression.price = price;
        impression.metric2 = revenue;
        impression.position = position;

        mEcommerceSearchResult.impressions.add(impression);

        return this;
    }

    /**
     * 검색어
     */
    public SearchResultBuilder setSearchTerm(String searchTerm) {
        // Null or empty text writes nothing, so a term set earlier stays.
        addDimension(21, searchTerm);

        return this;
    }

    /**
     * 검색 결과
     */
    public SearchResultBuilder setSearchResult(String result) {
        addDimension(22, result);

        return this;
    }

    /**
     * 검색 유형
     */
    public SearchResultBuilder setSearchType(String type) {
        // The parameter shadows the inherited type field, so this sets dimension 23 and leaves the
        // event type unchanged; empty text is skipped.
        addDimension(23, type);

        return this;
    }

    /**
     * 검색 결과수
     */
    public SearchResultBuilder setSearchResultCount(double count) {
        // Goes through the double overload, so a count of 0 is still stored, as 0.0 under
        // "dimension24".
        addDimension(24, count);

        return this;
    }

    /**
     * Labels are held in a field called name, so getName returns the label string, not the
     * constant's Enum.name().
     */
    public enum SearchType {
        RecentSearch(0, "최근검색어"),
        PopularSearch(1, "인기검색어"),
        SuggestSearch(2, "추천검색어"),
        RiseSearch(3, "급상승상품"),
        SelfSearch(4, "직접입력");

        public int index;
        public String name;

        SearchType(int index, String name) {
            this.index = index;
            this.name = name;
        }

        public int getIndex() {
            return this.index;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Indexes outside 0 to 4 fall back to SelfSearch, so 7 gives SelfSearch while 2 gives
         * SuggestSearch; the final return is reached only if no constant matches.
         */
        public static SearchType getSearchTypeByIndex(int index) {
            if(index < 0 || index > 4) {
                return SelfSearch;
            }

            for (SearchType searchType : SearchType.values()) {
                if(index == searchType.getIndex()) {
                    return searchType;
                }
            }

            return SelfSearch;
        }
    }
}
