/*
 * Holds the Gson mapping of a friend-list reply: the "response" object becomes FriendList, and its
 * "friendList" array becomes FriendListData elements. FriendList also carries the ints
 * friendTotalCnt and pageNo and three strings. Nothing here ties friendTotalCnt to the size of
 * friendList, so the two can differ.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.friendinvite;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <pre>
 * 친구목록 Response 데이터
 *
 */
public class RegFriendInviteVO extends CommonResponse{
	@SerializedName("response")
	public FriendList response;

	public FriendList getResponse() {
		return response;
	}

	public void setResponse(FriendList response) {
		this.response = response;
	}

    public class FriendList  {
		/**
		 * Kept as a raw String and never turned into a boolean here, so callers compare the text
		 * themselves.
		 */
		@SerializedName("caInvtIdChgPsblYn")
		public String caInvtIdChgPsblYn;

		@SerializedName("rcmdrCd")
		public String rcmdrCd;

		/**
		 * Null when the key is absent; otherwise Gson fills it in JSON array order.
		 */
		@SerializedName("friendList")
        public List<FriendListData> friendList;

		@SerializedName("friendTotalCnt")
        public int friendTotalCnt;

		@SerializedName("pageNo")
        public int pageNo;

		@SerializedName("rcmMbrNicNm")
        public String rcmMbrNicNm;

		public String getCaInvtIdChgPsblYn() {
			return caInvtIdChgPsblYn;
		}

		public void setCaInvtIdChgPsblYn(String caInvtIdChgPsblYn) {
			this.caInvtIdChgPsblYn = caInvtIdChgPsblYn;
		}

		public String getRcmdrCd() {
			return rcmdrCd;
		}

		public void setRcmdrCd(String rcmdrCd) {
			this.rcmdrCd = rcmdrCd;
		}

		public List<FriendListData> getFriendList() {
			return friendList;
		}

		public void setFriendList(List<FriendListData> friendList) {
			this.friendList = friendList;
		}

		public int getFriendTotalCnt() {
			return friendTotalCnt;
		}

		public void setFriendTotalCnt(int friendTotalCnt) {
			this.friendTotalCnt = friendTotalCnt;
		}

		public int getPageNo() {
			return pageNo;
		}

		public void setPageNo(int pageNo) {
			this.pageNo = pageNo;
		}

		public String getRcmMbrNicNm() {
			return rcmMbrNicNm;
		}

		public void setRcmMbrNicNm(String rcmMbrNicNm) {
			this.rcmMbrNicNm = rcmMbrNicNm;
		}

		/**
		 * Non-static inner class of FriendList; creating one with new requires a FriendList
		 * instance.
		 */
		public class FriendListData {
			@SerializedName("imgUrl")
            public String imgUrl;

			@SerializedName("mbrNm")
            public String mbrNm;

			/**
			 * A missing key leaves this at 0.
			 */
			@SerializedName("rsvgClvrCo")
            public int rsvgClvrCo;

			public String getImgUrl() {
				return imgUrl;
			}

			public void setImgUrl(String imgUrl) {
				this.imgUrl = imgUrl;
			}

			public String getMbrNm() {
				return mbrNm;
			}

			public void setMbrNm(String mbrNm) {
				this.mbrNm = mbrNm;
			}

			public int getRsvgClvrCo() {
				return rsvgClvrCo;
			}

			public void setRsvgClvrCo(int rsvgClvrCo) {
				this.rsvgClvrCo = rsvgClvrCo;
			}
		}
    }
}
