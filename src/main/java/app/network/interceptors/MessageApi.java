/*
 * Declares Retrofit endpoints for schedules, diary, marks, messages, notices, profile and linking
 * calls, each resolved against the client's base URL and returned as an RxJava Single or
 * Completable. Most Singles carry their payload inside Response and ApiResponse wrappers, while
 * the Completable posts report only success or failure. DefaultImpls holds static helpers that
 * take the interface instance plus a bitmask of omitted arguments and substitute fixed values
 * before delegating to the matching interface method.
 */
package app.network.interceptors;

import com.tornetra.data.model.AdsNwModel;
import com.tornetra.data.model.AnnouncementList;
import com.tornetra.data.model.AnnouncementSingle;
import com.tornetra.data.model.DiaryStudentNwModel;
import com.tornetra.data.model.ExtraItemsMenuNwModel;
import com.tornetra.data.model.FinalAssessmentsResult;
import com.tornetra.data.model.MessageList;
import com.tornetra.data.model.MessageSingle;
import com.tornetra.data.model.ProfileUserInfoResultNwModel;
import com.tornetra.data.model.ReceiverResultModel;
import com.tornetra.data.model.StudentsNwPeriod;
import com.tornetra.data.model.UnreadMessageCount;
import com.tornetra.data.model.auth.UpdatesResponseNwModel;
import com.tornetra.data.model.marks.StudentsMarksNwModel;
import com.tornetra.data.model.profile.ProfileNwModel;
import com.tornetra.data.model.response.ApiResponse;
import com.tornetra.data.model.response.Response;
import com.tornetra.data.model.response.UserVendorsNwResponse;
import com.tornetra.data.model.schedule.AppointmentNwModel;
import com.tornetra.data.model.schedule.ScheduleDaysNwModel;
import com.tornetra.data.model.vkSync.VKSyncInfoNwModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;


public interface MessageApi {

    /**
     * A null showRing is left out of the URL because Retrofit drops null query values, and
     * student, days and class behave the same way.
     */
    @GET("getschedule")
    Single<Response<ApiResponse<ScheduleDaysNwModel>>> getSchedule(@Query("student") String studentId,
                                                                   @Query("days") String date,
                                                                   @Query("class") String classId,
                                                                   @Query("rings") Boolean showRing);

    /**
     * Each element of the student list becomes its own repeated student query pair, and the two
     * primitive flags are always sent as true or false.
     */
    @GET("getperiods")
    Single<Response<ApiResponse<StudentsNwPeriod>>> getPeriods(@Query("student") List<String> studentId,
                                                               @Query("weeks") boolean weeks,
                                                               @Query("show_disabled") boolean disabled);

    @GET("getdiary")
    Single<Response<ApiResponse<DiaryStudentNwModel>>> getDiary(@Query("student") String studentId,
                                                                @Query("days") String date,
                                                                @Query("rings") Boolean showRing);

    /**
     * The payload is parsed as a plain map from string keys to string lists, with no dedicated
     * model class.
     */
    @GET("getmarkers")
    Single<Response<ApiResponse<HashMap<String, List<String>>>>> getMarkers(@Query("student") String studentId,
                                                                            @Query("days") String days);

    /**
     * An empty list adds no student pair at all, which is what DefaultImpls sends when bit 1 is
     * set.
     */
    @GET("getfinalassessments")
    Single<Response<ApiResponse<FinalAssessmentsResult>>> getFinalAssessments(@Query("student") List<String> studentIds);

    ///////// messages
    @GET("getmessagereceivers")
    Single<Response<ApiResponse<ReceiverResultModel>>> getMessageReceivers();

    /**
     * limit and page are primitives and so always appear in the query, while folder, unreadonly
     * and filter are omitted when null.
     */
    @GET("getmessages")
    Single<Response<ApiResponse<MessageList>>> getMessages(@Query("folder") String folder,
                                                           @Query("unreadonly") String isUnread,
                                                           @Query("limit") int limit,
                                                           @Query("page") int page,
                                                           @Query("filter") String filter);

    /**
     * Uses the same path as getMessages but parses the reply into UnreadMessageCount, and
     * DefaultImpls supplies its default arguments.
     */
    @GET("getmessages")
    Single<Response<ApiResponse<UnreadMessageCount>>> getUnreadMessageCount(@Query("folder") String folder,
                                                                            @Query("unreadonly") String isUnread,
                                                                            @Query("limit") int limit,
                                                                            @Query("page") int page,
                                                                            @Query("filter") String filter);

    @GET("getmessageinfo")
    Single<Response<ApiResponse<MessageSingle>>> getMessageInfo(@Query("id") String id);

    /**
     * Each entry of fid and filename is sent as its own repeated fid[] or filename[] form field,
     * and the Completable ignores any response body.
     */
    @FormUrlEncoded
    @POST("sendreplymessage")
    Completable sendReplyMessage(@Field("replyto") String replyTo,
                                 @Field("text") String text,
                                 @Field("fid[]") List<String> fid,
                                 @Field("filename[]") List<String> filename);

    /**
     * Unlike the reply, this post carries a subject and the recipients, with the recipients in the
     * single users_to string.
     */
    @FormUrlEncoded
    @POST("sendmessage")
    Completable sendMessage(@Field("subject") String subject,
                            @Field("text") String text,
                            @Field("users_to") String usersTo,
                            @Field("fid[]") List<String> fid,
                            @Field("filename[]") List<String> filename);

    /**
     * Unlike most calls here, the body is parsed straight into its model without the Response and
     * ApiResponse wrappers.
     */
    @GET("getusersvendors")
    Single<UserVendorsNwResponse> getVendors(@Query("v_token") String token);

    @GET("getadvertisingnew")
    Single<Response<ApiResponse<AdsNwModel>>> getAdvertisingNews();

    /**
     * activate is a primitive, so it is always posted as true or false.
     */
    @FormUrlEncoded
    @POST("setpushtokennew")
    Completable setPushToken(@Field("token") String token, @Field("app") String app, @Field("activate") boolean activate);

    @GET("getextraitemsmenu")
    Single<Response<ApiResponse<ExtraItemsMenuNwModel>>> getExtraItemsMenu();

    @GET("getboardnotices")
    Single<Response<ApiResponse<AnnouncementList>>> getBoardNotices(@Query("limit") int limit, @Query("page") int page);

    @GET("getboardnoticeinfo")
    Single<Response<ApiResponse<AnnouncementSingle>>> getBoardNoticeInfo(@Query("id") String id);

    @GET("getmarks")
    Single<Response<ApiResponse<StudentsMarksNwModel>>> getMarks(@Query("student") String student, @Query("days") String days);

    @GET("getupdates")
    Single<Response<ApiResponse<UpdatesResponseNwModel>>> getUpdates(@Query("student") String student,
                                                                     @Query("limit") int limit,
                                                                     @Query("page") int page);

    /**
     * The leading ./ keeps the colon-bearing segment from being parsed as a URL scheme when
     * resolved against the base URL, and the next four paths rely on the same prefix.
     */
    @FormUrlEncoded
    @POST("./vk:link:validateotp")
    Single<Response<ApiResponse<Boolean>>> validateVkOtp(@Field("code") String code);

    @FormUrlEncoded
    @POST("./vk:link:sendotp")
    Single<Response<ApiResponse<Boolean>>> sendVkOtp(@Field("phone") String phone, @Field("hash") String hash);

    @GET("./vk:link:info")
    Single<Response<ApiResponse<VKSyncInfoNwModel>>> getVkLinkInfo();

    /**
     * Neither this method nor the next declares fields or a body, so Retrofit sends these POSTs
     * with an empty body.
     */
    @POST("./vk:link:unlink")
    Single<Response<ApiResponse<Boolean>>> unlinkVk();

    @POST("./vk:chats:updatemychats")
    Single<Response<ApiResponse<Boolean>>> updateVkChats();

    @GET("getprofileuserinfo")
    Single<Response<ApiResponse<ProfileUserInfoResultNwModel>>> getProfileUserInfo(@Query("student") String student);

    /**
     * extDayId is posted under the register_id field name.
     */
    @FormUrlEncoded
    @POST("postscheduleextday")
    Single<Response<ApiResponse<AppointmentNwModel>>> postScheduleExtDay(@Field("student") String student, @Field("register_id") String extDayId);

    @GET("getrules")
    Single<Response<ApiResponse<ProfileNwModel>>> getRules();

    /**
     * Called by ProfileRepositoryImpl.updateStudentSettings; the path and field names are not
     * visible in the app and are settled here.
     */
    @FormUrlEncoded
    @POST("updatestudentsettings")
    Single<Response<ApiResponse<Boolean>>> updateStudentSettings(@Field("param") String param, @Field("student") String studentId);


    /** Kotlin default-argument helpers: bit n of the mask marks parameter n as omitted. */
    abstract class DefaultImpls {

        /**
         * Each helper takes the interface instance first, and a non-null superCall throws before
         * any request is built. Here only bit 2 is applied, replacing isUnread with no, while
         * folder, limit, page and filter always pass through as given. Example: mask 2 with
         * isUnread yes sends unreadonly=no.
         */
        public static Single getMessages(MessageApi messageApi, String folder, String isUnread, int limit, int page, String filter, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMessages");
            }
            return messageApi.getMessages(folder, (mask & 2) != 0 ? "no" : isUnread, limit, page, filter);
        }

        /**
         * Every bit from 1 to 0x10 has a default. Example: mask 0x1F ignores all arguments and
         * requests folder inbox, unreadonly yes, limit 0, page 1 and an empty filter, while mask 3
         * keeps the caller's limit, page and filter.
         */
        public static Single getUnreadMessageCount(MessageApi messageApi, String folder, String isUnread, int limit, int page, String filter, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTotalUnreadMessage");
            }
            return messageApi.getUnreadMessageCount((mask & 1) != 0 ? "inbox" : folder, (mask & 2) != 0 ? "yes" : isUnread, (mask & 4) != 0 ? 0 : limit, (mask & 8) != 0 ? 1 : page, (mask & 0x10) != 0 ? "" : filter);
        }

        public static Single getFinalAssessments(MessageApi messageApi, List studentIds, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFinalAssessments");
            }
            // Bit 1 replaces the caller's list with an empty list; otherwise the list is passed through
            // unchanged.
            return messageApi.getFinalAssessments((mask & 1) != 0 ? java.util.Collections.emptyList() : studentIds);
        }

        /**
         * Bits 1 and 2 set studentId and date to null, which drops those query pairs entirely, and
         * bit 4 forces rings to true. Example: mask 6 keeps the student, omits days and sends
         * rings=true.
         */
        public static Single getDiary(MessageApi messageApi, String studentId, String date, Boolean showRing, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDiary");
            }
            String resolvedStudentId = studentId;
            if ((mask & 1) != 0) {
                resolvedStudentId = null;
            }
            String resolvedDate = date;
            if ((mask & 2) != 0) {
                resolvedDate = null;
            }
            Boolean resolvedShowRing = showRing;
            if ((mask & 4) != 0) {
                resolvedShowRing = true;
            }
            return messageApi.getDiary(resolvedStudentId, resolvedDate, resolvedShowRing);
        }
    }

}
