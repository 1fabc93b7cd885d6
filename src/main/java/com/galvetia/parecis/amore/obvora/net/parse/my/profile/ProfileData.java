/*
 * Holds a member profile that Gson fills from JSON. Each public field is matched to the JSON key
 * named in its @SerializedName annotation, alongside whatever CommonResponse adds. The nested
 * bscsDlplDto and myDto objects are parsed into their own types in the same pass. Every field is
 * public and also has a getter and setter that read or write it without checks, so direct field
 * access and accessor calls always see the same value. Because the class implements Serializable,
 * a parsed instance can go through Java serialization as a whole, but that succeeds only if the
 * nested objects it holds are serializable too.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.profile;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileData extends CommonResponse implements Serializable {

	@SerializedName(value="autoLoginYn")
	public String autoLoginYn;	//자동로그인여부

	/**
	 * Gson reads this as a JSON number into an int, and the other int fields behave the same way.
	 * An absent key or a JSON null leaves 0. A value outside the int range, or one with a
	 * fractional part, makes the parse fail instead of being cut down.
	 */
	@SerializedName(value="birth")
	public int birth;	//생년월일

	/**
	 * Parsed as a nested InnerMemberDlplDTO object. It stays null when the key is absent or null,
	 * so check it before reading into it.
	 */
	@SerializedName(value="bscsDlplDto")
	public InnerMemberDlplDTO bscsDlplDto;

	@SerializedName(value="ciNo")
	public String ciNo;	//통합서비스CI키
	
	@SerializedName(value="detailAddr")
	public String detailAddr = "";	//상세주소

	@SerializedName(value="drmMbrRgsDt")
	public String drmMbrRgsDt;	//휴면회원등록일자

	@SerializedName(value="drmMbrYn")
	public String drmMbrYn;	//휴면회원여부

	@SerializedName(value="emailAddr")
	public String emailAddr;	//이메일주소

	@SerializedName(value="fscrDlplYn")
	public String fscrDlplYn = "";
	

	@SerializedName(value="fultMbrYn")
	public String fultMbrYn;	//완전회원여부

	@SerializedName(value="hpNo")
	public String hpNo;	//핸드폰번호

	@SerializedName(value="intgrMbrCnvnDttm")
	public int intgrMbrCnvnDttm;	//통합회원전환일시

	@SerializedName(value="intgrMbrId")
	public String intgrMbrId;	//통합회원아이디

	@SerializedName(value="intgrMbrNo")
	public String intgrMbrNo;	//통합회원번호

	@SerializedName(value="intgrMbrPwd")
	public String intgrMbrPwd;	//통합회원비밀번호

	@SerializedName(value="intgrMbrPwdEncr")
	public String intgrMbrPwdEncr;	//통합회원비밀번호암호화
	
	@SerializedName(value="intgrMbrPwdUpdDttm")
	public int intgrMbrPwdUpdDttm;	//통합회원비밀번호변경일시

	@SerializedName(value="lastLoginDttm")
	public int lastLoginDttm;	//최종로그인일시

	@SerializedName(value="loginId")
	public String loginId = "";	//로그인ID

	@SerializedName(value="mainAddr")
	public String mainAddr = "";	//주소

	@SerializedName(value="mbrName")
	public String mbrName;	//회원명

	@SerializedName(value="mbrScsnDttm")
	public int mbrScsnDttm;	//회원탈퇴일시
	
	@SerializedName(value="mbrScsnYn")
	public String mbrScsnYn;	//회원탈퇴여부

	/**
	 * A missing key leaves 0 here, so 0 cannot be told apart from an absent serial number.
	 */
	@SerializedName(value="mbrSn")
	public int mbrSn;	//회원일련번호
	
	/**
	 * Parsed into MyDto, the same type that RegMyFriendVO, RegRegistMyProfile and UpdateMyAccount
	 * carry as their whole payload. It is null when the key is absent.
	 */
	@SerializedName(value="myDto")
	public MyDto myDto;

	@SerializedName(value="nnfGbnCode")
	public String nnfGbnCode;	//내외국인구분코드

	@SerializedName(value="pushId")
	public String pushId;	//푸시아이디

	@SerializedName(value="rcmdrCd")
	public String rcmdrCd;	//추천인코드

	@SerializedName(value="rgtDttm")
	public int rgtDttm;	//최종등록일시

	@SerializedName(value="rgtrSn")
	public int rgtrSn;	//최종등록자일련번호

	@SerializedName(value="rsaPub")
	public String rsaPub;	//RSA Public Key

	@SerializedName(value="sexGbnCode")
	public String sexGbnCode;	//성별구분코드

	@SerializedName(value="telecomCode")
	public String telecomCode;	//통신사코드

	@SerializedName(value="useYn")
	public String useYn;	//사용여부

	@SerializedName(value="visitSaleMbrNo")
	public int visitSaleMbrNo;	//방문판매원번호

	@SerializedName(value="zipCode")
	public String zipCode = "";	//우편번호

	/**
	 * Each getter returns its field exactly as Gson or a setter left it, with no copying, trimming
	 * or defaulting.
	 */
	public String getAutoLoginYn() {
		return autoLoginYn;
	}

	public int getBirth() {
		return birth;
	}

	public InnerMemberDlplDTO getBscsDlplDto() {
		return bscsDlplDto;
	}

	public String getCiNo() {
		return ciNo;
	}

	public String getDetailAddr() {
		return detailAddr;
	}

	public String getDrmMbrRgsDt() {
		return drmMbrRgsDt;
	}

	public String getDrmMbrYn() {
		return drmMbrYn;
	}

	public String getEmailAddr() {
		return emailAddr;
	}

	public String getFscrDlplYn() {
		return fscrDlplYn;
	}

	public String getFultMbrYn() {
		return fultMbrYn;
	}

	public String getHpNo() {
		return hpNo;
	}

	public int getIntgrMbrCnvnDttm() {
		return intgrMbrCnvnDttm;
	}

	public String getIntgrMbrId() {
		return intgrMbrId;
	}

	public String getIntgrMbrNo() {
		return intgrMbrNo;
	}

	public String getIntgrMbrPwd() {
		return intgrMbrPwd;
	}

	public String getIntgrMbrPwdEncr() {
		return intgrMbrPwdEncr;
	}

	public int getIntgrMbrPwdUpdDttm() {
		return intgrMbrPwdUpdDttm;
	}

	public int getLastLoginDttm() {
		return lastLoginDttm;
	}

	public String getLoginId() {
		return loginId;
	}

	public String getMainAddr() {
		return mainAddr;
	}

	public String getMbrName() {
		return mbrName;
	}

	public int getMbrScsnDttm() {
		return mbrScsnDttm;
	}

	public String getMbrScsnYn() {
		return mbrScsnYn;
	}

	public int getMbrSn() {
		return mbrSn;
	}

	public MyDto getMyDto() {
		return myDto;
	}

	public String getNnfGbnCode() {
		return nnfGbnCode;
	}

	public String getPushId() {
		return pushId;
	}

	public String getRcmdrCd() {
		return rcmdrCd;
	}

	public int getRgtDttm() {
		return rgtDttm;
	}

	public int getRgtrSn() {
		return rgtrSn;
	}

	public String getRsaPub() {
		return rsaPub;
	}

	public String getSexGbnCode() {
		return sexGbnCode;
	}

	public String getTelecomCode() {
		return telecomCode;
	}

	public String getUseYn() {
		return useYn;
	}

	public int getVisitSaleMbrNo() {
		return visitSaleMbrNo;
	}

	public String getZipCode() {
		return zipCode;
	}

	/**
	 * Each setter replaces its field outright, with no validation. Passing null clears any initial
	 * value given in the field declarations.
	 */
	public void setAutoLoginYn(String autoLoginYn) {
		this.autoLoginYn = autoLoginYn;
	}

	public void setBirth(int birth) {
		this.birth = birth;
	}

	public void setBscsDlplDto(InnerMemberDlplDTO bscsDlplDto) {
		this.bscsDlplDto = bscsDlplDto;
	}

	public void setCiNo(String ciNo) {
		this.ciNo = ciNo;
	}

	public void setDetailAddr(String detailAddr) {
		this.detailAddr = detailAddr;
	}

	public void setDrmMbrRgsDt(String drmMbrRgsDt) {
		this.drmMbrRgsDt = drmMbrRgsDt;
	}

	public void setDrmMbrYn(String drmMbrYn) {
		this.drmMbrYn = drmMbrYn;
	}

	public void setEmailAddr(String emailAddr) {
		this.emailAddr = emailAddr;
	}

	public void setFscrDlplYn(String fscrDlplYn) {
		this.fscrDlplYn = fscrDlplYn;
	}

	public void setFultMbrYn(String fultMbrYn) {
		this.fultMbrYn = fultMbrYn;
	}

	public void setHpNo(String hpNo) {
		this.hpNo = hpNo;
	}

	public void setIntgrMbrCnvnDttm(int intgrMbrCnvnDttm) {
		this.intgrMbrCnvnDttm = intgrMbrCnvnDttm;
	}

	public void setIntgrMbrId(String intgrMbrId) {
		this.intgrMbrId = intgrMbrId;
	}

	public void setIntgrMbrNo(String intgrMbrNo) {
		this.intgrMbrNo = intgrMbrNo;
	}

	public void setIntgrMbrPwd(String intgrMbrPwd) {
		this.intgrMbrPwd = intgrMbrPwd;
	}

	public void setIntgrMbrPwdEncr(String intgrMbrPwdEncr) {
		this.intgrMbrPwdEncr = intgrMbrPwdEncr;
	}

	public void setIntgrMbrPwdUpdDttm(int intgrMbrPwdUpdDttm) {
		this.intgrMbrPwdUpdDttm = intgrMbrPwdUpdDttm;
	}

	public void setLastLoginDttm(int lastLoginDttm) {
		this.lastLoginDttm = lastLoginDttm;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public void setMainAddr(String mainAddr) {
		this.mainAddr = mainAddr;
	}

	public void setMbrName(String mbrName) {
		this.mbrName = mbrName;
	}

	public void setMbrScsnDttm(int mbrScsnDttm) {
		this.mbrScsnDttm = mbrScsnDttm;
	}

	public void setMbrScsnYn(String mbrScsnYn) {
		this.mbrScsnYn = mbrScsnYn;
	}

	public void setMbrSn(int mbrSn) {
		this.mbrSn = mbrSn;
	}

	public void setMyDto(MyDto myDto) {
		this.myDto = myDto;
	}

	public void setNnfGbnCode(String nnfGbnCode) {
		this.nnfGbnCode = nnfGbnCode;
	}

	public void setPushId(String pushId) {
		this.pushId = pushId;
	}

	public void setRcmdrCd(String rcmdrCd) {
		this.rcmdrCd = rcmdrCd;
	}

	public void setRgtDttm(int rgtDttm) {
		this.rgtDttm = rgtDttm;
	}

	public void setRgtrSn(int rgtrSn) {
		this.rgtrSn = rgtrSn;
	}

	public void setRsaPub(String rsaPub) {
		this.rsaPub = rsaPub;
	}

	public void setSexGbnCode(String sexGbnCode) {
		this.sexGbnCode = sexGbnCode;
	}

	public void setTelecomCode(String telecomCode) {
		this.telecomCode = telecomCode;
	}

	public void setUseYn(String useYn) {
		this.useYn = useYn;
	}

	public void setVisitSaleMbrNo(int visitSaleMbrNo) {
		this.visitSaleMbrNo = visitSaleMbrNo;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

}
