/*
 * Holds Thai-language text for support request forms as public static strings: six short headings
 * and six multi-line bodies, each heading sharing its name suffix with one body. Callers read the
 * fields directly, and since none is final, any code can replace a template at run time.
 */
package com.lorravel.skylinesdk.util;

public class THCustomTemple {
    public static String TEMPLE_GAME_TITLE = "- เกี่ยวกับข้อมูลเกม -";
    public static String TEMPLE_ACCOUNT_TITLE = "- ข้อมูลผู้นำและบัญชีผู้ใช้ -";
    public static String TEMPLE_PAYFAILED_TITLE = "- ปัญหาเติมเงิน -";
    public static String TEMPLE_RUDE_TITLE = "- ร้องเรียน -";
    /**
     * Unlike the other headings, this one ends with a trailing space, which exact comparisons or
     * layout must keep.
     */
    public static String TEMPLE_OTHERS_TITLE = "- ปัญหาต่างๆ - ";
    public static String TEMPLE_BUGS_TITLE = "- แจ้งBUG -";

    /**
     * Each body joins numbered prompt lines with \n and closes with a parenthetical last line; the
     * count varies, from five prompts here to nine in the payment body.
     */
    public static String TEMPLE_GAME ="1.เลขIDบัญชี(ตัวอย่าง：ROLE0110000001):\n" +
            "2.ชื่อเซิร์ฟเวอร์(ตัวอย่าง：S1มังกรดำจุติ หากไม่มีชื่อเซิร์ฟเวอร์ โปรดเขียน：เซิร์ฟสากล):\n" +
            "3.ชื่อผู้นำ(ตัวอย่าง：มังกรดำ):\n" +
            "4.อุปกรณ์（ตัวอย่าง：Android/iOS）:\n" +
            "5.โปรดระบุเนื้อหาสอบถาม:\n" +
            "(รูปภาพหรือไฟล์เเนบ)";
	public static String TEMPLE_ACCOUNT ="1.เลขIDบัญชี(ตัวอย่าง：ROLE0110000001):\n" +
            "2.ชื่อเซิร์ฟเวอร์(ตัวอย่าง：S1มังกรดำจุติ หากไม่มีชื่อเซิร์ฟเวอร์โปรดเขียน：เซิร์ฟสากล)：\n" +
            "3.ชื่อผู้นำ(ตัวอย่าง：มังกรดำ):\n" +
            "4.อุปกรณ์（ตัวอย่าง：Android/iOS）\n" +
            "5.เวลาที่เกิดปัญหา（ตัวอย่าง：วันXXเดือนXX）:\n" +
            "6.โปรดระบุเนื้อหาสอบถาม:\n" +
            "(รูปภาพหรือไฟล์เเนบ)";

    public static String TEMPLE_PAYFAILED ="1.เลขIDบัญชี(ตัวอย่าง：ROLE0110000001):\n" +
            "2.ชื่อเซิร์ฟเวอร์(ตัวอย่าง：S1มังกรดำจุติ หากไม่มีชื่อเซิร์ฟเวอร์โปรดเขียน：เซิร์ฟสากล)：\n" +
            "3.ชื่อผู้นำ(ตัวอย่าง：มังกรดำ):\n" +
            "4.ช่องทางเติมเงิน（Google\u3000Play/App\u3000Store）：\n" +
            "5.ไอเทมที่ซื้อ(ตัวอย่าง：บัตรเดือน)：\n" +
            "6.เวลาที่ซื้อล้มเหลว(ตัวอย่าง：วันXXเวลาXX)：\n" +
            "7.จำนวนเพชรที่ซื้อ(ตัวอย่าง：500อัน)：\n" +
            "8.เลขสั่งซื้อ（ตัวอย่าง：GPA.3300-2780-7095-16058）：\n" +
            "9.โปรดระบุเนื้อหาสอบถาม：\n" +
            "(รูปภาพหรือไฟล์เเนบ)";

    /**
     * This body alone ends with \n after its last line, which yields one trailing empty line when
     * split.
     */
    public static String TEMPLE_RUDE ="1.เลขIDบัญชี(ตัวอย่าง：ROLE0110000001):\n" +
            "2.ชื่อเซิร์ฟเวอร์(ตัวอย่าง：S1มังกรดำจุติ หากไม่มีชื่อเซิร์ฟเวอร์โปรดเขียน：เซิร์ฟสากล)：\n" +
            "3.ชื่อผู้นำ(ตัวอย่าง：มังกรดำ):\n" +
            "4.เวลาที่เกิดปัญหา:\n" +
            "5.โปรดระบุเนื้อหาสอบถาม:\n" +
            "( รูปภาพหรือไฟล์เเนบ )\n";

    public static String TEMPLE_OTHERS ="1.เลขIDบัญชี(ตัวอย่าง：ROLE0110000001):\n" +
            "2.ชื่อเซิร์ฟเวอร์(ตัวอย่าง：S1มังกรดำจุติ หากไม่มีชื่อเซิร์ฟเวอร์โปรดเขียน：เซิร์ฟสากล)：\n" +
            "3.ชื่อผู้นำ(ตัวอย่าง：มังกรดำ):\n" +
            "4.โปรดระบุเนื้อหาสอบถาม:\n" +
            "( รูปภาพหรือไฟล์เเนบ )";


    public static String TEMPLE_BUGS ="1.เลขIDบัญชี(ตัวอย่าง：ROLE0110000001):\n" +
            "2.ชื่อเซิร์ฟเวอร์(ตัวอย่าง：S1มังกรดำจุติ หากไม่มีชื่อเซิร์ฟเวอร์โปรดเขียน：เซิร์ฟสากล)：\n" +
            "3.ชื่อผู้นำ(ตัวอย่าง：มังกรดำ):\n" +
            "4.อุปกรณ์（ตัวอย่าง：Android/iOS）:\n" +
            "5.เวลาที่เกิดปัญหา（ตัวอย่าง：วันXXเวลาXX）\n" +
            "6.โปรดระบุเนื้อหาสอบถาม:\n" +
            "(รูปภาพหรือไฟล์เเนบ)";



    /**
     * The constructor does nothing; all state lives in the static fields, so instances carry no
     * data.
     */
    public THCustomTemple() {
    }
}
