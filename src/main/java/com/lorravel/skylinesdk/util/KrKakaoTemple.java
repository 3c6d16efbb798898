/*
 * Korean support templates with the same layouts as KrCustomTemple, but asking for game member
 * number and UID in place of account and character name.
 */
package com.lorravel.skylinesdk.util;

public class KrKakaoTemple {

	/**
	 * `TEMPLE_GAME` here holds the short layout that KrCustomTemple names `TEMPLE_ACCOUNT`, and
	 * `TEMPLE_ACCOUNT` the longer one.
	 */
	public static String TEMPLE_GAME = "1.게임회원번호:\n2.서버명:\n3.UID:\n4.접속방식（예시 : 게스트,구글,페이스북）:\n(스크린샷 첨부)";
	public static String TEMPLE_ACCOUNT = "1.게임회원번호:\n2.서버명:\n3.UID:\n4.접속방식（예시 : 게스트,구글,페이스북):\n5.발생시각:\n6.내용:  \n(스크린샷  첨부)";
	public static String TEMPLE_PAYFAILED = "1.게임회원번호：\n2.서버명：\n3.UID：\n4.결제 마켓：\n5.구매한 상품：\n6.충전 날짜 및 대략적인 시간：\n7.결제 휴대폰 번호와 명의자명：\n8.필수 확인 자료 및 결제 영수증：\n9.오류 내용：\n(스크린샷 첨부)";
	public static String TEMPLE_RUDE = "1.게임회원번호:\n2.서버명:\n3.UID:\n4.발생한 비매너 행위:\n5.발생시각:\n6.내용:\n( 스크린샷 첨부 )\n";
	public static String TEMPLE_OTHERS = "1.게임회원번호:\n2.서버명:\n3.UID:\n4.내용:\n( 스크린샷 첨부 )";
	public static String TEMPLE_BUGS = "1.게임회원번호:\n2.서버명:\n3.UID:\n4.접속방식（예시 : 게스트,구글,페이스북):\n5.발생시각:\n6.내용:\n(스크린샷  첨부)";

	/**
	 * Titles are exchanged the same way as the game and account bodies, so each title still sits
	 * beside the body it names in this class.
	 */
	public static String TEMPLE_GAME_TITLE = "- 계정연동 -";
	public static String TEMPLE_ACCOUNT_TITLE = "- 게임문의 -";
	public static String TEMPLE_PAYFAILED_TITLE = "- 충전오류 -";
	public static String TEMPLE_RUDE_TITLE = "- 비매너신고 -";
	public static String TEMPLE_OTHERS_TITLE = "- 기타문의 -";
	public static String TEMPLE_BUGS_TITLE = "- 버그신고 -";

}
