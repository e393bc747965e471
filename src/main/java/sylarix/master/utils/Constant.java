/*
 * Holds the app's shared string values in one class: key names, font file names, a user-facing
 * network-error message, website details copied from EndPoint, and the full addresses of the
 * server's PHP scripts for login, tests, reports, bookmarks, mail and payments. Callers read the
 * static fields directly; nothing here builds a request or runs any logic. Most fields are public,
 * static and non-final, so they act as process-wide state that any code may reassign, and every
 * later reader then sees the new value. Only the few final fields are fixed constants.
 */
package sylarix.master.utils;

import com.chaudharycoaching.EndPoint;

/**
 * Has no members beyond static fields, so it is only ever used through the class name. Its
 * implicit public constructor still allows instances, but an instance carries no state of its own.
 */
public class Constant {
    /**
     * RegisterId and GetSubjects are final with literal values, which makes them compile-time
     * constants: javac copies their text into each caller, so changing them needs callers to be
     * recompiled too, and they are the only key strings here usable as switch case labels.
     */
    public static final String RegisterId = "RegisterId";
    public static final String GetSubjects = "GetSubjects";
    /**
     * From here the key strings are non-final, so they can be reassigned at run time but cannot
     * serve as switch case labels.
     */
    public static String GetBatch = "GetBatch";
    public static String GetPackage = "GetPackage";
    public static String GetCourse = "GetCourse";
    /**
     * The stored text does not always match the field name's case: StudentID holds "studentID" and
     * ID holds "ID". Callers should pass the field itself rather than retyping the name.
     */
    public static String StudentID = "studentID";
    public static String TestID = "testID";
    public static String ID = "ID";
    public static String SOLUTION = "solution";
    public static String QUESTIONANSWER = "questionanswer";
    public static String COMP = "comp";
    public static String DL = "dl";
    public static String TTT = "ttt";
    public static String TTS = "tts";
    public static String CERTIFICATE = "certificate";
    public static String TESTANALYSIS = "testanalysis";
    /**
     * Both font entries are bare file names with an extension and no directory. Whatever loads
     * them has to supply the location.
     */
    public static String AppFont = "Ubuntu-L.ttf";
    public static String GujFont = "Shruti.ttf";
    /**
     * TAG is final, so like RegisterId it is fixed at compile time and inlined into the code that
     * reads it.
     */
    public static final String TAG = "GCM Massage";
    /**
     * Plain display text rather than a key or an address. Reassigning it changes the message for
     * every reader from then on.
     */
    public static String Neterror = "Please check your internet connection settings.";

    //Website Details;
    public static String WebsiteUrl=EndPoint.WebsiteUrl;
    /**
     * These website fields and WebsiteUrl above take EndPoint's values once, when Constant is
     * first initialized. Each copies the reference held at that moment, so reassigning an EndPoint
     * field afterwards does not change these fields, and reassigning these does not touch
     * EndPoint.
     */
    public static String WebsiteLink =EndPoint.WebsiteLink;
    public static String facebook =EndPoint.facebook;
    public static String facebook1 =EndPoint.facebook1;

    /**
     * Ends with a slash, so a banner file name can be appended directly. It stays reassignable
     * while FILE_BASE_URL is final.
     */
    public static String BANNER_LOCATION = "https://exam-portal.example/assets/uploaded/banner/";
    /**
     * Final, unlike BANNER_LOCATION, and not used to build it. BANNER_LOCATION repeats the same
     * text with "banner/" added as a separate literal, so a host change must be made in both
     * places.
     */
    public static final String FILE_BASE_URL = "https://exam-portal.example/assets/uploaded/";

    /**
     * Each script address from here on is a complete literal with the same host and "/admin/json/"
     * prefix. No field is derived from a shared base, so moving the server means editing every
     * entry one by one.
     */
    public  static String LOGIN_URL = "https://exam-portal.example/admin/json/Login.php";
    public  static String REGISTRATION_URL = "https://exam-portal.example/admin/json/InsertAppUser.php";
    public  static String BATCH_URL = "https://exam-portal.example/admin/json/getbatch.php";
    public  static String SUBJECT_URL = "https://exam-portal.example/admin/json/getsubjects.php";
    public static String PKG_URL = "https://exam-portal.example/admin/json/getpackages.php";
    /**
     * A different script from PKG_URL; the two return packages by different lookups and are not
     * interchangeable.
     */
    public static String PKG_URL_COURSE = "https://exam-portal.example/admin/json/getpackagesusingcourse.php";
    public static String COUNTRY_URL = "https://exam-portal.example/admin/json/getcountry.php";
    public  static String STATE_URL = "https://exam-portal.example/admin/json/getstate.php";
    public static String CITY_URL = "https://exam-portal.example/admin/json/getcity.php";
    public static String INSTITUTE_URL = "https://exam-portal.example/admin/json/getinstitute.php";
    public  static String PROFILE_URL = "https://exam-portal.example/admin/json/getprofile.php";
    public static String UPDATE_PASSWORD = "https://exam-portal.example/admin/json/updatepassword.php";
    public static String UPDATE_COURSE = "https://exam-portal.example/admin/json/updatecourse.php";
    public static String MENU = "https://exam-portal.example/admin/json/getStudentMenu.php";
    public static String TEST_URL = "https://exam-portal.example/admin/json/gettestusingtestcategory.php";
    public static String TEST_INSTRUCTION = "https://exam-portal.example/admin/json/getinstruction.php";
    public static String TEST_ALL_QUESTION = "https://exam-portal.example/admin/json/gettestallquestion.php";
    /**
     * TEST_ALL_QUESTION fetches a test's questions and TEST_SUBMIT posts to the result-calculation
     * script. They are separate scripts, so reading and submitting go to different addresses.
     */
    public static String TEST_SUBMIT = "https://exam-portal.example/admin/json/calculatetestresult.php";
    public static String TEST_STATUS_URL = "https://exam-portal.example/admin/json/getteststatus.php";
    public static String QUESTION_EXPLANATION_URL = "https://exam-portal.example/admin/json/getquestionexplanation.php";
    public static String GCM_UPDATE_URL = "https://exam-portal.example/admin/json/UpdateGCM.php";
    public static String FORGOT_PASSWORD_URL = "https://exam-portal.example/admin/json/sendrequesttoforgotpassword.php";
    public static String REPORT_QUESTIONSOLTION_URL = "https://exam-portal.example/admin/json/insertreportedquestion.php";
    public static String REPORT_DIFFICULTY_LEVEL_URL = "https://exam-portal.example/admin/json/getdifficultylevelreport.php";
    public static String TIME_TAKEN_IN_TOPIC_URL = "https://exam-portal.example/admin/json/gettimetakenintopic.php";
    public static String TIME_TAKEN_IN_SUBJECT_URL = "https://exam-portal.example/admin/json/gettimetakeninsubject.php";

    /**
     * Fetching and saving a paused test use two different scripts, GET_PAUSE_TEST to read and
     * SUBMIT_PAUSE_TEST to store.
     */
    public static String GET_PAUSE_TEST = "https://exam-portal.example/admin/json/getpausetest.php";
    public static String SUBMIT_PAUSE_TEST = "https://exam-portal.example/admin/json/pausetest.php";
    public static String TEST_CAPTURE = "https://exam-portal.example/admin/json/inserttestcapture.php";

    public static String TEST_SCHEDULE_URL = "https://exam-portal.example/admin/json/gettestschedule.php";
    public static String TEST_COMPLETE_REPORT_URL = "https://exam-portal.example/admin/json/gettestreportbypaging.php";
    public static String TEST_COMPLETION_STATUS = "https://exam-portal.example/admin/json/getcompletetest.php";
    public static String SOCIAL_LOGIN = "https://exam-portal.example/admin/json/sociallogin.php";

    /**
     * This script lives under "/paymentgateway/stripe/" rather than "/admin/json/", so it does not
     * follow the pattern of the surrounding entries.
     */
    public static String STRIPE_CHARGE =  "https://exam-portal.example/paymentgateway/stripe/charge.php";


    public static String CONFIGURATION = "https://exam-portal.example/admin/json/getconfiguration.php";
    public static String  REPORT_SOLUTION_QUESTION_URL = "https://exam-portal.example/admin/json/getquestiondata.php";

    public static String REPORT_COMPARE_URL = "https://exam-portal.example/admin/json/getstudentcomparereport.php";
    public static String TEST_CERTIFICATE = "https://exam-portal.example/admin/json/gettestcertificate.php";
    public static String GET_VIDEO_LIST = "https://exam-portal.example/admin/json/getvideo.php";
    public static String GET_NEWS_LIST = "https://exam-portal.example/admin/json/getnews.php";
    /**
     * Holds exactly the same address as SUBJECT_URL. The two are independent fields, so
     * reassigning one leaves the other unchanged.
     */
    public static String GET_SUBJECT_LIST = "https://exam-portal.example/admin/json/getsubjects.php";
    public  static String GET_TEST_CATEGOTY = "https://exam-portal.example/admin/json/gettestsubjects.php";

    public static String PACKAGE_COURSE_TEST  = "https://exam-portal.example/admin/json/getpackageandcourse.php";
    public static String PKG_DETAILS_URL = "https://exam-portal.example/admin/json/getpackagedetails.php";
    public static String EMAIL_EXIST = "https://exam-portal.example/admin/json/studentemailexist.php";

    public static String REGISTATIONSETTING = "https://exam-portal.example/admin/json/registrationsetting.php";
    public static String CONFIGURATION_REGISTER = "https://exam-portal.example/admin/json/getsetting.php";
    public static String COUPON_VERIFICATION_URL =  "https://exam-portal.example/admin/json/couponverification.php";
    public static String BANNER  = "https://exam-portal.example/admin/json/getbanner.php";
    /**
     * Holds the same address as GET_DOCUMENT_LIST below; the two fields are kept separately in the
     * same way.
     */
    public static String DOC_DASH_URL = "https://exam-portal.example/admin/json/getdocument.php";
    public static String TEST_FEEDBACK = "https://exam-portal.example/admin/json/gettestfeedback.php";
    public static String SEND_PAYMENT_MAIL = "https://exam-portal.example/admin/json/sendpaymentmail.php";
    public static String AWS_SETTING = "https://exam-portal.example/admin/json/awssetting.php";

    public static String QUESTION_MATRIX_DATA_URL = "https://exam-portal.example/admin/json/getmatrixdata.php";
    public static String TEST__ANSWER_MATRIX_URL = "https://exam-portal.example/admin/json/getmatrixanswerformatrixquestion.php";
    public static String AWS_LINK =  "https://exam-portal.example/admin/json/getawslink.php";
    public static String GET_DOCUMENT_LIST =  "https://exam-portal.example/admin/json/getdocument.php";
    public static String TEST_LANG_URL =  "https://exam-portal.example/admin/json/gettestlanguage.php";
    public static String LANGUEGE_BOOKMARK_URL =  "https://exam-portal.example/admin/json/getlanguegeforbookmark.php";
    /**
     * The two PaytmKit entries sit under "/paymentgateway/" with a path that differs from the
     * admin JSON scripts.
     */
    public static String CHECKSUM_GENERATER =  "https://exam-portal.example//paymentgateway/PaytmKit/generateChecksum.php";
    public static String CHECKSUM_VERIFY =  "https://exam-portal.example//paymentgateway/PaytmKit/pgResponse.php";
    public static String TEST_ANALYSES_QUESTION_ANSWER_URL =  "https://exam-portal.example/admin/json/getquestionanswerreportpaging.php";
    /**
     * Points to the report script without "paging" in its name, while
     * TEST_ANALYSES_QUESTION_ANSWER_URL above names the paging script. They are two distinct
     * endpoints.
     */
    public static String TEST_ANALYSES_QUESTION_ANSWER_URL_OLD =  "https://exam-portal.example/admin/json/getquestionanswerreport.php";
    public static String ADD_TO_BOOKMARK = "https://exam-portal.example/admin/json/insertbookmarkquestion.php";
    public static String REMOVE_BOOKMARK =  "https://exam-portal.example/admin/json/unbookmarkquestion.php";
    public static String COMPOSE_MAIL =  "https://exam-portal.example/admin/json/insertmail.php";
    public static String COMPOSE_ADMIN =  "https://exam-portal.example/admin/json/getadmin.php";
    public static String GET_MAIL_LIST = "https://exam-portal.example/admin/json/getmail.php";


    public static String TEST_ANALYSES_URL = "https://exam-portal.example/admin/json/gettestanalyses.php";
    public static String TEST_ANALYSES_PERCENTILE_URL = "https://exam-portal.example/admin/json/getpercentile.php";
    public static String GET_PRACTICE_PERCENTAGE =  "https://exam-portal.example/admin/json/getpracticepercentage.php";

    public static String INSERT_TEST_FEEDBACK = "https://exam-portal.example/admin/json/inserttestfeedback.php";

    public static String REPORT_SOLUTION_URL = "https://exam-portal.example/admin/json/getquestionsolutionreport.php";
    public static String REPORT_SOLUTION_MISS_TEST_URL = "https://exam-portal.example/admin/json/getmissedtestsolution.php";
    public static String SUBMIT_PRACTISE_TEST = "https://exam-portal.example/admin/json/getsubmitpractisetestreport.php";
    public static String TEST_PROGRASS_URL =  "https://exam-portal.example/admin/json/getprogresstest.php";
    public static String TEST_MISS_REPORT_URL = "https://exam-portal.example/admin/json/getmidtestlistpaging.php";
    public static String DELETE_PROGRESS_TEST = "https://exam-portal.example/admin/json/deleteprogresstest.php";
    public static String INSERT_PROGRESS_TEST =  "https://exam-portal.example/admin/json/insertprogresstest.php";
    public static String INSERT_FEEDBACK =  "https://exam-portal.example/admin/json/insertfeedback.php";

    public static String LOGOUT_URL = "https://exam-portal.example/admin/json/logout.php";
    public static String CHART_DASH_URL =   "https://exam-portal.example/admin/json/performanceanalysis.php";

    public static String TEST_PKG_DASH_URL = "https://exam-portal.example/admin/json/getpackageofdashboard.php";
    public static String REPORT_SOLUTIONQUSETIONID_URL = "https://exam-portal.example/admin/json/getquestionsfortest.php";
    public static String BOOKMARK_QUESTION_LIST =  "https://exam-portal.example/admin/json/getbookmark.php";
    public static String TEST_GET_MATRIX_OPTION = "https://exam-portal.example/admin/json/getmatrixoption.php";
    public static String PACKAGE_COURSE_BUY = "https://exam-portal.example/admin/json/GetPackageCourse.php";
    public static String COURSE_URL = "https://exam-portal.example/admin/json/GetCourse.php";
    public static String GET_PAYMENT_DATA =  "https://exam-portal.example/admin/json/getpaymentgateway.php";
    /**
     * The instamojo entries share the "/paymentgateway/instamojo/" path, but their spelling
     * differs: create_order, acessToken and payment_request are lower or camel case, while the
     * rest are upper case.
     */
    public static String create_order =  "https://exam-portal.example/paymentgateway/instamojo/create_order.php";
    public static String acessToken =  "https://exam-portal.example/paymentgateway/instamojo/access_token.php";
    /**
     * Unlike its neighbours, this holds only a relative path with no scheme or host. It must be
     * joined to a host before use, and appending it to FILE_BASE_URL would put an unwanted
     * "uploaded/" segment in front.
     */
    public static String CHECK_PAYMENT_STATUS =  "paymentgateway/instamojo/CheckPaymentStatus.php";
    public static String CREATE_ORDER_TOKENS =  "https://exam-portal.example//paymentgateway/instamojo/CreateOrderTokens.php";
    public static String payment_request =  "https://exam-portal.example/paymentgateway/instamojo/payment_request.php";

    /**
     * This key's text is the same as the base name of the COMPARE_TOPPER_URL script below, without
     * ".php".
     */
    public static String getstudentbytopper =  "getstudentbytopper";
    public static String COMPARE_TOPPER_URL =  "https://exam-portal.example/admin/json/getstudentbytopper.php";



    /**
     * In every key from here to the end, the stored text is identical to the field name, for
     * example getInbox holds "getInbox". They are non-final, so after a reassignment the name and
     * value could differ, and they cannot be switch case labels.
     */
    public static String getInbox       = "getInbox";
    public static String getAdmin       = "getAdmin";
    public static String getNews       = "getNews";
    public static String getDocument       = "getDocument";
    public static String getTestLanguage       = "getTestLanguage";
    public static String getBookmarkLanguage       = "getBookmarkLanguage";
    public static String getMatrixData       = "getMatrixData";
    public static String getmatrixanswers       = "getmatrixanswers";
    public static String getTestSchedule       = "getTestSchedule";
    public static String getTestStatus       = "getTestStatus";
    public static String getTest       = "getTest";
    public static String getPractiseReportDetail       = "getPractiseReportDetail";
    public static String getExaminationReportDetail       = "getExaminationReportDetail";

    /**
     * The report keys come in separate variants: plain, practise, examination and missed-test.
     * Each has its own text, so a caller must choose the variant that matches the report it wants.
     */
    public static String getReportDetail       = "getReportDetail";
    public static String getQuestionAnswerReport       = "getQuestionAnswerReport";
    public static String getDifficultyLevelReport       = "getDifficultyLevelReport";
    public static String getSolutionReport       = "getSolutionReport";
    public static String getTestMissedSolutionReport       = "getTestMissedSolutionReport";
    public static String getQuestions       = "getQuestions";
    public static String getQuestionData       = "getQuestionData";
    public static String getExaminationTest       = "getExaminationTest";

    public static String getPerformanceanalysis       = "getPerformanceanalysis";
    public static String getTestSubjectCategory       = "getTestSubjectCategory";
    public static String getDocumentDashboard       = "getDocumentDashboard";
    public static String getPercentiles       = "getPercentiles";
    public static String getTimeTakenInTopic       = "getTimeTakenInTopic";
    public static String getTimeTakenInSubject       = "getTimeTakenInSubject";
    public static String getPracticeTest       = "getPracticeTest";
    public static String getMissedTestReportDetail       = "getMissedTestReportDetail";
    public static String getStudentCompareReport       = "getStudentCompareReport";
    public static String getProfile       = "getProfile";
    public static String getVideo       = "getVideo";
    public static String getPackages       = "getPackages";
    public static String getPackageDetails       = "getPackageDetails";
    public static String getDashboardPackages       = "getDashboardPackages";
    /**
     * This is the last field; the class has no methods, so values are read straight from the
     * fields with no validation or fallback.
     */
    public static String getCustomMessage       = "getCustomMessage";



}
