/*
 * Builds the card screen from the content detail held by the hosting ContentDetailActivity.
 * onCreateView finds the views, then onActivityCreated fetches the detail, and showContentDetail
 * fills the title, the pager and the counter. CardPagerAdapter inflates one page per body entry
 * and records each page's caption in the shared captions list, removing it when the page is
 * destroyed, so clearSelection only walks live pages. Every page change clears caption selections
 * first and then rewrites the counter. The back button finishes the activity, and the share button
 * sends the title and a landing address built from contentSerial.
 */
package app.ui.contents;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsCtsListDto;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsDetailDto;

import app.util.AppUtils;
import app.util.ViewUrlMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a card-type content (template 2000): the content's body entries as swipeable cards, an
 * image over a caption each, with a "n / total" counter. Captions can be selected for copying;
 * the screen clears that selection when a touch ends.
 */
public class ContentDetailCardFragment extends Fragment implements View.OnClickListener {

    public TextView titleText;
    public TextView pageText;
    public ViewPager cardPager;
    public View buttonBackground;
    /**
     * Set by showContentDetail and read by the share button. If sharing happens before any detail
     * is shown, the text null is appended to the address.
     */
    public String contentSerial;
    /**
     * Holds the captions of the pages the adapter currently has: instantiateItem adds each one and
     * destroyItem removes it.
     */
    public List<TextView> captions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_content_detail_card, container, false);
        titleText = view.findViewById(R.id.cntsNm);
        pageText = view.findViewById(R.id.page_count);
        cardPager = view.findViewById(R.id.viewpager);
        buttonBackground = view.findViewById(R.id.btn_bg);
        view.findViewById(R.id.btn_back).setOnClickListener(this);
        view.findViewById(R.id.share_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast ties this fragment to ContentDetailActivity, so any other host throws
        // ClassCastException. When there is no detail yet, the views keep their layout defaults.
        ResponseContentsDetailDto dto = ((ContentDetailActivity) getActivity()).getContentsDetail();
        if (dto != null) {
            showContentDetail(dto);
        }
    }

    public void showContentDetail(ResponseContentsDetailDto dto) {
        contentSerial = dto.getCntsSn();
        titleText.setText(dto.getCntsNm());
        // A missing body list becomes an empty one. The adapter then has no pages, and showPage
        // blanks the counter instead of showing 1 / 0.
        final List<ResponseContentsCtsListDto> cards = dto.getContentsCtsList() != null ? dto.getContentsCtsList() : new ArrayList<ResponseContentsCtsListDto>();
        cardPager.setAdapter(new CardPagerAdapter(cards));
        // The page listener only fires on later changes, so the counter for page 0 is set here.
        // With 3 cards this shows 1 / 3.
        showPage(0, cards.size());
        cardPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selection on the page being left is dropped before the counter moves.
                clearSelection();
                showPage(position, cards.size());
            }
        });
        // The buttons' background is hidden only when both flags equal N exactly. A null flag
        // fails equals and so keeps the background visible.
        if ("N".equals(dto.cmntWritPsblYn) && "N".equals(dto.ctntCnslRqPsblYn)) {
            buttonBackground.setVisibility(View.GONE);
        } else {
            buttonBackground.setVisibility(View.VISIBLE);
        }
    }

    public void showPage(int position, int count) {
        // Position is zero-based, so position 2 of 5 reads 3 / 5, and a count of 0 shows nothing.
        pageText.setText(count == 0 ? "" : (position + 1) + " / " + count);
    }

    /** Drops any caption text selection left after a touch. */
    public void clearSelection() {
        for (TextView caption : captions) {
            if (caption.hasSelection()) {
                // The cast relies on captions being set with BufferType.SPANNABLE in
                // instantiateItem, and it runs only when hasSelection reports a selection.
                Selection.removeSelection((Spannable) caption.getText());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.share_btn) {
            // The content serial is appended as cntsSn to the view address mapped for FCTT003.
            String landingUrl = ViewUrlMapper.buildViewUrl("FCTT003") + "&cntsSn=" + contentSerial;
            AppUtils.shareLandingForResult(getActivity(), titleText.getText().toString(), landingUrl, 5000, "com.galvetia.parecis.amore.beautivuration.BROADCAST_CONTENT_SHARE");
        }
    }

    /** One page per body entry: its image (or, for a web-image entry, the image address it holds) and its text. */
    class CardPagerAdapter extends PagerAdapter {
        public final List<ResponseContentsCtsListDto> cards;

        CardPagerAdapter(List<ResponseContentsCtsListDto> cards) {
            this.cards = cards;
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are their own keys, because instantiateItem returns the inflated view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_content_card, container, false);
            ResponseContentsCtsListDto card = cards.get(position);
            ImageView image = view.findViewById(R.id.card_image);
            TextView caption = view.findViewById(R.id.card_text);
            // An explicit image address comes first. Without one, an entry with shape code 1020
            // uses its text field as the address, and otherwise the image is hidden. For example,
            // an entry with no image address, code 1020 and an address in its text loads that
            // address.
            String imageUrl = !TextUtils.isEmpty(card.getImgUrl()) ? card.getImgUrl() : ("1020".equals(card.getCntsShpCd()) ? card.getCntsCts() : null);
            if (imageUrl != null) {
                Glide.with(container.getContext()).load(imageUrl).into(image);
            } else {
                image.setVisibility(View.GONE);
            }
            // Code 1020 entries never show a caption, because their text is read as the image
            // address. Empty text also hides the caption.
            if ("1020".equals(card.getCntsShpCd()) || TextUtils.isEmpty(card.getCntsCts())) {
                caption.setVisibility(View.GONE);
            } else {
                caption.setText(card.getCntsCts(), TextView.BufferType.SPANNABLE);
            }
            // Every page's caption is recorded, hidden ones included, so the list tracks exactly
            // the live pages.
            captions.add(caption);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The lookup finds the same TextView that instantiateItem recorded, so removing it by
            // identity keeps captions in step with the pager.
            captions.remove(((View) object).findViewById(R.id.card_text));
            container.removeView((View) object);
        }
    }
}
