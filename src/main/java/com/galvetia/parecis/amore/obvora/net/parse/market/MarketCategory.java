/*
 * Represents one market category read from JSON through Gson and passed between Android components
 * as a Parcel. writeToParcel and CREATOR.createFromParcel form a pair that must handle the fields
 * in the same order: cd, cdNm, newIconYn, uppCd, then level and prdTotalCnt. That is not the
 * declaration order. Fields inherited from CommonResponse are not written, so a copy rebuilt from
 * a Parcel carries only these six values.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 
 * <pre>
 * - 이 클래스는 마켓에서 사용하는 카테고리 클래스 입니다.
 * </pre>
 * 
 */
public class MarketCategory extends CommonResponse implements Parcelable
{
	/**
	 * 메뉴코드
	 */
	@SerializedName ( "cd" )
	public String		cd;

	/**
	 * 코드명
	 */
	@SerializedName ( "cdNm" )
	public String		cdNm;

	/**
	 * 신규아이콘 여부
	 */
	@SerializedName ( "newIconYn" )
	public String		newIconYn;

	/**
	 * 차수
	 */
	@SerializedName ( "level" )
	public int			level;

	/**
	 * 상위코드
	 */
	@SerializedName ( "uppCd" )
	public String		uppCd;

	/**
	 * 상품 전체 개수
	 */
	@SerializedName ( "prdTotalCnt" )
	public int			prdTotalCnt;

	/*
	 * (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents()
	{
		// Zero because the parcel holds only strings and ints, with no file descriptors.
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel( Parcel p_dest, int flags )
	{
		// createFromParcel 과 같은 순서로 기록한다.
		p_dest.writeString( this.cd );
		p_dest.writeString( this.cdNm );
		p_dest.writeString( this.newIconYn );
		// uppCd goes before the two ints, and createFromParcel must read it at the same spot or
		// every later value shifts by one.
		p_dest.writeString( this.uppCd );
		p_dest.writeInt( this.level );
		p_dest.writeInt( this.prdTotalCnt );
	}

	/**
	 * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<MarketCategory>	CREATOR	= new Parcelable.Creator<MarketCategory>()
																	{

																		@Override
																		public MarketCategory createFromParcel( Parcel p_in )
																		{
																			MarketCategory category = new MarketCategory();
																			category.cd = p_in.readString();
																			category.cdNm = p_in.readString();
																			category.newIconYn = p_in.readString();
																			category.uppCd = p_in.readString();
																			category.level = p_in.readInt();
																			category.prdTotalCnt = p_in.readInt();
																			return category;
																		}

																		@Override
																		public MarketCategory[] newArray( int p_size )
																		{
																			return new MarketCategory[p_size];
																		}
																	};
}
