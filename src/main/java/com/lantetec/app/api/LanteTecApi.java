/*
 * Declares the Retrofit service interfaces the app calls; ServiceGenerator.createService turns
 * each into a working client. Relative paths resolve against the versioned base URL. Each {name}
 * placeholder is filled from the @Path argument whose name comes from the constants here. The
 * shared Gson parses responses into the entity types. Two interfaces bypass the base:
 * URLFetchService takes a full URL on each call and returns the raw body, and VimeoVideoService
 * uses an absolute URL.
 */
package com.lantetec.app.api;

import com.lantetec.app.entities.AppConfig;
import com.lantetec.app.entities.Attempt;
import com.lantetec.app.entities.Classroom;
import com.lantetec.app.entities.StudentAssignment;
import com.lantetec.app.entities.User;
import com.lantetec.app.entities.answers.Answers;
import com.lantetec.app.entities.media.Audio;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class LanteTecApi {

    /**
     * Placeholder and query names: each must match the {...} text in the paths that use it, or
     * Retrofit rejects the method.
     */
    public static final String CODE = "code";
    public static final String CLASSROOM_ID ="classroomId";
    public static final String STUDENT_ID ="studentId";
    public static final String MEDIA_ID ="attemptId";
    public static final String ATTEMPT_ID = "attemptId";
    public static final String AUDIO_ID = "audioId";
    public static final String VIDEO_ID = "videoId";

    // classroom services
    public interface ClassroomService {
        /**
         * Takes a prebuilt RequestBody, so the caller supplies the JSON and the Gson converter is
         * not involved.
         */
        @POST("classrooms/{classroomId}/students")
        Call<Classroom> addStudentToClassroom(@Path(CLASSROOM_ID) String classroomId, @Body RequestBody user);

        @GET("classrooms")
        Call<List<Classroom>> listClassrooms();

        /**
         * The code goes in the query string: getClassroomByCode("ab12") requests
         * classrooms/code?code=ab12.
         */
        @GET("classrooms/code")
        Call<Classroom> getClassroomByCode(@Query(CODE) String code);
    }

    public interface AssignmentService {
        /**
         * The three assignment lists share the same path parameters and differ only in the suffix:
         * none, /history or /upcoming.
         */
        @GET("assignments/classrooms/{classroomId}/students/{studentId}")
        Call<List<StudentAssignment>> listDueAssignments(
                @Path(CLASSROOM_ID) String classroomId,
                @Path(STUDENT_ID) String studentId);

        @GET("assignments/classrooms/{classroomId}/students/{studentId}/history")
        Call<List<StudentAssignment>> listHistoryAssignments(
                @Path(CLASSROOM_ID) String classroomId,
                @Path(STUDENT_ID) String studentId);

        @GET("assignments/classrooms/{classroomId}/students/{studentId}/upcoming")
        Call<List<StudentAssignment>> listUpcomingAssignments(
                @Path(CLASSROOM_ID) String classroomId,
                @Path(STUDENT_ID) String studentId);
    }

    /**
     * These bodies are serialized by the Gson instance set in ServiceGenerator. HTTPCallback
     * treats a 401 from users/login, users/google, users/google/login or users/edmodoLegacy as an
     * ordinary error instead of logging out.
     * It compares full URL strings, so these paths and those strings must change together.
     */
    public interface AuthenticationService {
        // Username and password login
        @POST("users/login")
        Call<User> loginWithLanteTec(@Body LanteTecAuth user);

        //Edmodo login
        @POST("users/edmodoLegacy")
        Call<User> loginWithEdmodo(@Body EdmodoAuth auth);

        //Google login
        @POST("users/google/login")
        Call<User> loginWithGoogle(@Body GoogleAuth auth);

        // Username and password signup
        @POST("users")
        Call<User> signup(@Body LanteTecAuth user);

        //Google signup
        @POST("users/google")
        Call<User> signUpWithGoogle(@Body GoogleAuth auth);

        //Set terms
        @POST("users/terms")
        Call<User> setHasAcceptedTerms();
        
        // Users me
        @GET("users/me")
        Call<User> getUsersMe();

        @POST("users/logout")
        Call<Void> logout();
    }

    public interface ConfigService {
        @GET("android/config/last")
        Call<AppConfig> getLastConfig();
    }

    public interface AttemptService {
        /**
         * Like addAnswers below, it takes a caller-built RequestBody rather than an entity, so the
         * caller decides the JSON shape.
         */
        @PUT("attempts/{attemptId}/watched")
        Call<Attempt> updateVideoWatched(@Path(ATTEMPT_ID) String attemptId,
                                                @Body RequestBody attempt);
    }

    public interface AnswersService {
        @POST("attempts/{attemptId}/answers")
        Call<Answers> addAnswers(@Path(ATTEMPT_ID) String attemptId,
                                                @Body RequestBody answers);
    }

    public interface AudioService {
        @GET("audios/{audioId}")
        Call<Audio> getAudio(@Path(AUDIO_ID) String audioId);
    }

    public interface URLFetchService {
        @GET
        Call<ResponseBody> fetchFromURL(@Url String url);
    }

    public interface VimeoVideoService {
        /**
         * The absolute URL in the annotation overrides the base URL, but the client from
         * createService still runs its interceptor and adds its headers on this request.
         */
        @GET("https://player.vimeo.com/video/{videoId}/config")
        Call<VimeoInfoResponse> getVimeoVideoInfo(@Path(VIDEO_ID) String videoId);
    }
}
