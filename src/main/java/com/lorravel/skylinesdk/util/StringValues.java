/*
 * Holds the SDK's user-facing text as constant tables. Every field is a public static final array
 * of eight strings: slot 0 is a numeric code kept as a string, and the other seven slots hold the
 * same message in different languages. Code ranges group the rows: 9xxx for network and account
 * messages, 1xxx for login, payment and game-information screens, 3xxx for pop-up dialog text,
 * 4xxx for Facebook panel labels and 5xxx for advertising-consent notices. No methods are defined,
 * so callers pick a row and index a slot directly.
 */
package com.lorravel.skylinesdk.util;

/**
 * In most rows the slots after the code run simplified Chinese, traditional Chinese, Korean,
 * English, English, Vietnamese, Thai. The 4xxx rows follow a different order, so a single language
 * index does not give one language across every row.
 */
public class StringValues {


    //异常处理
    public static final String[] NETERROR = {"9001", "请先连接网络", "網路錯誤，請檢查您的網路", "서버오류, 인터넷 연결 실패했습니다!", "Network not connected", "Network not connected", "Vui lòng kết nối mạng internet…", "โปรดเชื่อมต่ออินเทอร์เน็ต"};
    /**
     * Both error texts repeat the same English in slots 4 and 5. Code 9003 differs from 9002 by
     * reporting the request data itself rather than the exchange, going by its wording.
     */
    public static final String[] RESPONSEJSONERROR = {"9002", "通信错误，请稍后再试", "通訊錯誤，請稍後再試", "네트워크오류 잠시후 다시 시도해 주세요", "Communication error, please try later", "Communication error, please try later", "Lỗi kết nối, vui lòng thử lại sau", "ส่งข้อมูลผิดพลาด กรุณาลองใหม่หลังจากนี้"};
    public static final String[] LOCALJSONERROR = {"9003", "请求数据错误", "請求數據錯誤", "데이터 불러오기 실패", "Data request error", "Data request error", "Request data thất bại", "ข้อมูลตัวเลขผิดพลาด"};
    public static final String[] ACCOUNTNUMBER = {"9006", "账号", "帳號", "계정", "Account", "Account", "Tài khoản", "บัญชี"};
    public static final String[] CHANGEACCOUNTNUMBER = {"9007", "切换账号", "切換帳號", "계정전환", "Change account", "Change account", "Đổi tài khoản","เปลี่ยนบัญชี"};
    public static final String[] AUTOCLOSE = {"9008", "自动关闭", "自動關閉", "자동 off", "Auto turn off", "Auto turn off", "Tự động đóng","ปิดอัตโนมัติ"};
    public static final String[] CLICKAUTOCLOSEBUTTON = {"9009", "点中了切换帐号按钮", "點中了切換帳號按鈕", "계정\u00a0전환\u00a0버튼\u00a0클릭", "Click change account button", "Click change account button", "Nhấn nút đổi tài khoản", "กดปุ่มเปลี่ยนบัญชี"};

    //登录UI
    public static final String[] UIguestlogin = {"1001","快速登录","快速登入","간편 로그인","Quick Login","Quick Login","Chơi ngay","ทางลัดเข้าสู่ระบบ"};
    public static final String[] UIlogin = {"1002","登录","登入","로그인","Login","Login","Đăng nhập","เข้าสู่ระบบ"};
    public static final String[] UIregist = {"1003","注册","註冊","회원 가입","Register","Register","Đăng kí","ลงทะเบียน"};
    public static final String[] UIaccountlogin = {"1004","其他账号登录","其他帳戶登入","계정 변경","Login with other accounts","Login with other accounts","Tải khoản khác","เข้าสู่ระบบโดยใช้บัญชีอื่น"};
    public static final String[] UIemailinput = {"1005","请输入您的有效电子邮件","請輸入您的有效電子郵件","이메일을 입력하세요","Enter your email","Enter your email","Nhập tài khoản Email","กรุณาใส่อีเมล"};
    public static final String[] UIpasswordinput = {"1006","请输入您的密码","請輸入您的密碼","비밀번호를 입력하세요.","Enter your password","Enter your password","Mật khẩu","กรุณาใส่รหัสผ่าน"};
    public static final String[] UIpasswordreinput = {"1007","请再次输入您的密码","請再次輸入您的密碼","비밀번호를 다시 입력하세요.","Enter your password again","Enter your password again","Xác nhận mật khẩu","กรุณาใส่รหัสผ่านอีกครั้ง"};
    public static final String[] UIquestioninput = {"1008","账号相关问题请访问","帳號相關問題請訪問","계정에 관련된 문의는 고객 센터에 문의해 주세요.","Please visit here for account related questions","Please visit here for account related questions","Các vấn đề liên quan tài khoản, vui lòng liên hệ","สอบถามกรณีมีปัญหาเกี่ยวกับบัญชีผู้ใช้"};
    /**
     * The two Chinese slots start with a leading space that is part of the value. Any trim or
     * exact-match comparison sees them as different from the other slots.
     */
    public static final String[] UIusercenter = {"1009"," 用户中心"," 用戶中心","고객 센터","User Center","User Center","Trung tâm CSKH","ศูนย์ลูกค้าสัมพันธ์"};
    public static final String[] UIcheckconfirm = {"1010","我已阅读并同意","我已閱讀並同意","동의합니다.","I have read and agree","I have read and agree","Tôi đã đọc và đồng ý","ฉันอ่านรายละเอียดและยอมรับแล้ว"};
    public static final String[] UIprivacy = {"1011","服务条款及隐私协议","服務條款及隱私協議","서비스 이용약관 및 개인정보 취급방침","Privacy policy and service agreement","Privacy policy and service agreement","Điều khoản phục vụ và cam kết riêng tư","ข้อสัญญาบริการและบันทึกเกี่ยวกับข้อมูลส่วนบุคคล"};
    public static final String[] UIprivacytitle = {"1012","线上服务条款及隐私协议","線上遊戲服務協議及隱私協議","온라인 서비스 이용약관 및 개인정보 취급방침","Online privacy policy and service agreement","Online privacy policy and service agreement","Hỗ trợ online và chính sách bảo mật","ข้อสัญญาบริการและบันทึกเกี่ยวกับข้อมูลส่วนบุคคลแบบออนไลน์"};
    /**
     * The simplified and traditional slots hold the identical string here. Code 1014 below follows
     * as the in-progress message shown during login.
     */
    public static final String[] UIinitial = {"1013","初始化信息中","初始化信息中","데이터 초기화 중입니다.","Initializing","Initializing","Đang tạo dữ liệu","ข้อมูลในการเตรียมใช้งาน"};
    public static final String[] UIlogining = {"1014","正在登录","正在登入","접속 중입니다.","Log in...","Log in...","Đang đăng nhập","กำลังเข้าสู่ระบบ"};
    public static final String[] UIdeleateaccount = {"1015","是否从列表中删除","是否從列表中刪除","삭제하시겠습니까?","Whether delete the account in the list","Whether delete the account in the list","Xoá khỏi danh sách?","ต้องการลบออกจากรายการใช่หรือไม่"};
    public static final String[] UIconfirm = {"1016","是","是","예","Yes","Yes","Có","ใช่"};
    public static final String[] UIingnore = {"1017","否","否","아니오","No","No","Không","ไม่ใช่"};
    public static final String[] UIbinding = {"1018","绑定","綁定","연동","Connet","Connet","Khoá","ผูกบัญชี"};
    /**
     * This extends 1018's plain "bind" label with a note that binding is free and makes the user a
     * formal account holder. Thai is the only slot that keeps the short form.
     */
    public static final String[] UIbiningconfirm = {"1019","绑定（免费成为正式用户）","綁定（免費成為正式用戶）","연동 (무료 회원 가입)","Connect(be formel uses for free)","Connect(be formel uses for free)","Khoá (Trở thành người chơi chính thức miễn phí)","ยืนยันผูกบัญชี"};
    public static final String[] UIloadingtip = {"1020","加载中...","加載中...","로딩 중…","Loading…","Loading…","Đang tải…","กำลังโหลดข้อมูล"};
    public static final String[] UIemailError = {"1021","电子邮件格式不正确","電子郵件格式不正確","양식에 맞지 않는 이메일 주소입니다.","Invalid email","Invalid email","Email không phù hợp","รูปแแบอีเมลไม่ถูกต้อง"};
    /**
     * The minimum of six characters appears here only as message text. Nothing in this class
     * enforces it, so a length check elsewhere has to use the same number for the message to stay
     * accurate.
     */
    public static final String[] UIpasswordless = {"1022","请输入六位以上密码","請輸入六位以上的密碼","6자 이상의 비밀번호를 입력해 주세요.","Please enter password more than 6 numbers","Please enter password more than 6 numbers","Nhập 6 kí tự trở lên","กรุณาใส่รหัสอย่างน้อย 6 หลัก"};
    /**
     * The upper limit of twenty exists here only as message text, just like 1022's minimum.
     * Together they describe a valid length range of 6 to 20.
     */
    public static final String[] UIpasswordmore = {"1023","请输入二十位以下密码","請輸入二十位以下的密碼","20자 이내의 비밀번호를 입력해 주세요","Please enter password less than 20 numbers","Please enter password less than 20 numbers","Nhập 20 kí tự trở xuống","กรุณาใส่รหัสไม่เกิน 20 หลัก"};
    public static final String[] UIpasswordnotequal = {"1024","两次密码输入不一致","兩次密碼輸入不一致","비밀번호가 일치하지 않습니다.","Passwords do not match","Passwords do not match","Mật mã không trùng khớp","ใส่รหัสไม่ตรงกัน"};
    public static final String[] UIToCheckEmail = {"1025","请登录您的邮箱完成账号验证","請登入您的電子信箱完成賬號驗證","메일을 접속하여 계정을 인증하세요","Please log in your email and complete the account confirmation","Please log in your email and complete the account confirmation","Vui lòng đăng nhập vào email để hoàn thành chứng thực tài khoản","โปรดล๊อคอินเข้าอีเมลของคุณเพื่อยืนยันบัญชี"};
    public static final String[] UIToBoundEmail = {"1026","绑定密保邮箱请访问","綁定密保信箱請訪問","메일과 연동하려면 여기를 방문하세요","Connect with your security email and visit","Connect with your security email and visit","Hộp thư bảo mật thiết lập liên kết, vui lòng truy cập.","ผูกรหัสความปลอดภัยอีเมล โปรดเข้าสู่"};
    public static final String[] UIHadBoundEmail = {"1027","该帐号已绑定密保邮箱","該帳號已綁定密保信箱","해당 계정은 이미 메일주소와 연동했습니다.","This account has been connected with security email","This account has been connected with security email","Tài khoản này đã được liên kết thiết lập hộp thư bảo mật.","บัญชีนี้ผูกรหัสความปลอดภัยอีเมลแล้ว"};
    public static final String[] UIPromptToBoundAccount = {"1028","为了账号安全请绑定正式账号","為了賬號安全請綁定正式賬號","계정보안을 위하여 정식회원으로 전환해 주세요","Please connect formal account to make sure of the account safety","Please connect formal account to make sure of the account safety","Vui lo\u0300ng thi\u00ea\u0301t l\u00e2\u0323p ta\u0300i khoa\u0309n chi\u0301nh th\u01b0\u0301c \u0111\u00ea\u0309 ba\u0309o v\u00ea\u0323 ta\u0300i khoa\u0309n","เพื่อความปลอดภัยของคุณกรุณาผูกบัญชีทางการด้วย"};

    /**
     * These rows are declared in the order 1029, 1031, 1030, so source order does not follow the
     * codes. Slot 6 holds English text instead of Vietnamese for 1029 to 1031.
     */
    public static final String[] UIUseagreement = {"1029","使用协议","使用協議","게임 서비스 이용약관","Usage agreement","Usage agreement","Usage agreement","ใช้สัญญา"};
    public static final String[] UIagree = {"1031","同意","同意","동의합니다","Agree","Agree","Agree","เห็นด้วย"};
    public static final String[] UIPrivacyagreement = {"1030","隐私协议","隱私協議","개인정보 수집 및 이용동의","Privacy agreement","Privacy agreement","Privacy agreement","ข้อสัญญา"};
    /**
     * This is the one row where slots 4 and 5 differ: slot 4 reads "Confirm" and slot 5 reads
     * "OK".
     */
    public static final String[] UIOK = {"1032","确认","確認","확인","Confirm","OK","OK","ยืนยัน"};

    public static final String[] UIPaySuccess = {"1033","支付成功","支付成功","구매성공","Purchase successfully","Purchase successfully","Nạp thẻ thành công","ชำระสำเร็จ"};
    public static final String[] UIPayFail = {"1034","支付失败","支付失敗","구매실패","Purchase failed","Purchase failed","Nạp thẻ thất bại","ชำระล้มเหลว"};
    public static final String[] UINotice = {"1035","公告","公告","공지사항","Notice","Notice","THÔNG BÁO","ประกาศ"};
    /**
     * From 1036 to 1044 the simplified and traditional slots share the same simplified characters.
     */
    public static final String[] UIGamepay = {"1036","游戏支付","游戏支付","게임결제","Game Payment","Game Payment","Nạp Thẻ","วิธีการจ่ายเกม"};
    public static final String[] UIGamename = {"1037","游戏名称","游戏名称","게임명","Game Name","Game Name","Tên Game","ชื่อเกม"};
    public static final String[] UIGameInfo = {"1038","游戏信息","游戏信息","게임정보","Game Information","Game Information","Game Info","ข้อมูลเกม"};
    public static final String[] UIserver = {"1039","区服","区服","서버구역","Server","Server","Server","เซิร์ฟเวอร์"};
    public static final String[] UIRoleName = {"1040","角色名称","角色名称","캐릭명","Role Name","Role Name","Tên Nhân Vật","ชื่อตัวละคร"};
    public static final String[] UIGold = {"1041","元宝","元宝","원보","Gold","Gold","KNB","ทอง"};
    /**
     * The Vietnamese slot ends with a trailing space that is part of the stored value.
     */
    public static final String[] UIDiamond = {"1042","钻石","钻石","다이아","Diamond","Diamond","Kim Cương ","เพชร"};
    public static final String[] UISelectgamename = {"1043","请选择游戏","请选择游戏","게임 이름를 선택해 주세요","Please select the game","Please select the game","Chọn tên game","โปรดเลือกชื่อเกม"};
    public static final String[] UISelectgameinfo = {"1044","请选择游戏角色","请选择游戏角色","게임 캐릭터를 선택해 주세요","please seletct the game role","please seletct the game role","Chọn nhân vật game","โปรดเลือกตัวละคร"};
    /**
     * These two rows give the cancel and failure outcomes of a login authorization request.
     */
    public static final String[] UIFBCANCEL= {"1045","取消了登录授权","取消了登錄授權","접속 권한 부여 취소","Cancel the login authorization","Cancel the login authorization","Hủy cấp quyền đăng nhập","ยกเลิกสิทธิ์ล๊อคอินแล้ว"};
    public static final String[] UIFBERROR= {"1046","登录授权出现错误","登錄授權出現錯誤","접속 권한 부여 오류","Login authorization error","Login authorization error","Cấp quyền đăng nhập bị lỗi","สิทธิ์การล๊อคอินผิดพลาด"};

    //弹出框内容
    public static final String[] UITIPS = {"3001","提示","提示","안내","tips","tips","tips","แจ้ง"};
    /**
     * Slots 1, 3, 4 and 7 carry HTML tags: <br> for line breaks and a font tag that colours the
     * last sentence #ff0000, which is pure red. The tags only work if whatever shows the text
     * interprets them. Slot 2 uses a plain \n instead, and slots 5 and 6 are empty strings.
     */
    public static final String[] UIGUESTLOGINTIP = {"3002","选择游客登陆游戏，游戏数据可能丢失。<br>您确定选择游客登陆游戏么？<br><br><font color='#ff0000'>(可以去游戏的设置页面绑定账号)</font>","選擇遊客登錄遊戲，遊戲數據可能丟失。\n 您確定選擇遊客登錄遊戲么？","게스트로 게임을 이용하시면, 앱을 삭제 또는 재설치 할 경우 게임 이용내역과 구매 아이템이 삭제되며 복구가 불가능 합니다.게스트 계정을 사용하시겠습니까?<br><br><font color='#ff0000'>(게임 내 설정에서 계정 연동 가능)</font>","If you choose guest to start the game, the game data might be lost.<br>Are you sure to continue?<br><br><font color='#ff0000'>(Please go to the setting of game to connect account)</font>","","","เลือกผู้เล่นล๊อกอินเกม,ข้อมูลเกมอาจจะสูญหาย<br>คุณยืนยันเลือกผู้เล่นล๊อกอินเกมหรือไม่？<br><br><font color='#ff0000'>(สามารถไปหน้าตั้งค่าเกมผูกบัญชี)</font>" };
    /**
     * The Chinese, Korean and Thai columns break lines with a real newline.
     */
    public static final String[] UIBINDTIPS = {"3004","游客账号只能绑定未使用过的Facebook\n或者Google账号","遊客賬號只能綁定未使用過的Facebook或者Google賬號","게스트 계정은 Facebook 또는 Google계정으로\n연동이 가능합니다","","","","บัญชีผู้เล่นผูกกับบัญชีFacebook\nหรือบัญชีGoogleที่ยังไม่เคยใช้เท่านั้น"};
    /**
     * Slots 4 to 6 are empty strings here, so reading them returns "" rather than a null value.
     */
    public static final String[] UILOGINFAIL = {"3005","登陆失败","登錄失敗","로그인 실패","","","","ล๊อกอินล้มเหลว"};
    public static final String[] UICANCEL = {"3006","取消","取消","취소","cancel","cancel","cancel","ยกเลิก"};
    /**
     * Slot 2 holds the same simplified characters as slot 1 in this row and in 3008 and 3009
     * below.
     */
    public static final String[] UIBINDSUCCESS = {"3007","绑定成功","绑定成功","연동성공","Connect Successfully","Connect Successfully","Connect Successfully","ผูกบัญชีสำเร็จ"};
    public static final String[] UIBINDFAIL = {"3008","绑定失败","绑定失败","연동실패","Connect Failed","Connect Failed","Connect Failed","ผูกบัญชีล้มเหลว"};
    public static final String[] UIBINDEXIST = {"3009","账号已存在","账号已存在","이미 존재하는 계정입니다","The account existed","The account existed","The account existed","มีบัญชีนี้แล้ว"};

    /**
     * Slots 4 to 6 all read the same English text, continuing the pattern of 3006 to 3009.
     */
    public static final String[] UILOGINSUCCESS = {"3010","登录成功","登录成功","로그인성공","Login Successfully","Login Successfully","Login Successfully","ล๊อกอินสำเร็จ"};


    //FB组件
    public static final String[] UIFBLike = {"4001", "主页","主頁","Home","Home","ホームページ","Home","Home"};
    public static final String[] UIFBSHARE = {"4002", "分享","分享","Share","Share","シェア","Share","Share"};
    public static final String[] UIFBINVITE = {"4003", "群组","群組","Group","Group","グループ","Group","Group"};
    /**
     * Slot 7 carries Thai text only in this 4xxx row. The other three rows leave it in English.
     */
    public static final String[] UIFBEVENT = {"4004", "活动说明","活动说明","Event","Event","イベント詳細","Event","รายละเอียด"};

    //UserTerms
    public static final String[] UIUSERTERMS = {"5001","广告相关推送接收同意","广告相关推送接收同意","[야망] 광고성 정보 수신에 동의 처리 되었습니다.","Agree with useoppolicy","Agree with useoppolicy","Agree with useoppolicy","Agree with useoppolicy"};
    /**
     * This mirrors 5001 as the withdrawal case, with the same layout: a bracketed Korean sentence
     * and identical English in slots 4 to 7.
     */
    public static final String[] UIUSERTERMSNOT = {"5002","广告相关推送接收不同意","广告相关推送接收不同意","[야망] 광고성 정보 수신에 동의가 해제 되었습니다.","Disagree with useoppolicy","Disagree with useoppolicy","Disagree with useoppolicy","Disagree with useoppolicy"};
}
