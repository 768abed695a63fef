/*
 * Runs HttpRepository, ExceptionHandle, FileDownLoadObserver, the Retrofit converters and several
 * beans against a StubServer, which Backend starts before each test and which is stopped after it.
 * Asynchronous calls report into an AtomicReference that Backend.await polls. The tests cover
 * password login success and failure, error texts for JSON bodies without code or message, saving
 * bodies of unknown or zero length, keeping credentials out of the OkHttp log, and whether beans
 * keep the server's values through Gson, Java serialization and Parcel.
 */
package com.obsalia.repohttpapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.obsalia.nahuobao.Backend;
import com.obsalia.repobase.rx.response.EmptyEntity;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.check.CheckScanBean;
import com.obsalia.repobean.bean.checkScan.ScanCodeParam;
import com.obsalia.repobean.bean.checkScan.ScanSubmitParam;
import com.obsalia.repobase.rx.response.ExceptionHandle;
import com.obsalia.repobean.bean.order.GoodsBean;
import com.obsalia.repobean.bean.order.OrderFinishedBean;
import com.obsalia.repobean.bean.user.TokenBean;
import com.obsalia.repobean.bean.voucher.ApprovaBean;
import com.obsalia.repobean.bean.voucher.VoucherBean;
import com.obsalia.repobean.gson.GsonFactory;
import com.obsalia.repohttpapi.api.FileDownLoadObserver;
import com.obsalia.repohttpapi.api.NoBodyConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import stubserver.StubServer;

/** Password login through the app's own Retrofit stack against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HttpRepositoryTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Success and error both go into one reference, so the wait ends on either outcome. A wrong
     * outcome then fails at the cast in the test.
     */
    private static ResponseFlowable<TokenBean> into(AtomicReference<Object> result) {
        return new ResponseFlowable<TokenBean>() {
            @Override public void onSuccess(TokenBean data) { result.set(data); }
            @Override public void onError(ResponseThrowable throwable) { result.set(throwable); }
        };
    }

    @Test
    public void loginPassword() {
        HttpRepository repository = new HttpRepository();
        AtomicReference<Object> good = new AtomicReference<>();
        // The test expects these Backend credentials to be accepted, and the returned profile to
        // carry the same username.
        repository.loginPassword(Backend.OWNER, Backend.PASSWORD, into(good));
        Backend.await(() -> good.get() != null);
        TokenBean token = (TokenBean) good.get();
        assertNotNull(token.token);
        assertEquals(Backend.OWNER, token.profile.username);

        AtomicReference<Object> wrong = new AtomicReference<>();
        // A wrong password reaches onError as a ResponseThrowable whose message is the server's
        // text.
        repository.loginPassword(Backend.OWNER, "wrong1", into(wrong));
        Backend.await(() -> wrong.get() != null);
        assertEquals("账号或密码错误", ((ResponseThrowable) wrong.get()).getMessage());
    }

    @Test
    public void anErrorBodyWithoutCodeOrMessageGetsTheStatusText() {
        MediaType json = MediaType.parse("application/json");
        // The body "{}" has neither code nor message, so the text comes from the status: 500 gives
        // 服务器内部错误 and 502 gives 网络错误.
        assertEquals("服务器内部错误", ExceptionHandle.INSTANCE.handleException(
                new HttpException(Response.error(500, ResponseBody.create(json, "{}")))).getMessage());
        assertEquals("网络错误", ExceptionHandle.INSTANCE.handleException(
                new HttpException(Response.error(502, ResponseBody.create(json, "{}")))).getMessage());
    }

    @Test
    public void aDownloadOfUnknownOrZeroLengthIsSaved() throws IOException {
        FileDownLoadObserver<File> observer = new FileDownLoadObserver<File>(Files.createTempDirectory("dl").toString(), "a.txt") {
            @Override public void onDownLoadSuccess(File file) { }
            @Override public void onDownLoadFail(ResponseThrowable throwable) { }
            // Progress is computed against a declared length of -1 or 0 here, so this check
            // catches a negative percent.
            @Override public void onProgress(int progress, long total) { assertTrue(progress + "%", progress >= 0); }
        };
        for (long length : new long[] {-1, 0}) {
            // The body declares length -1 (unknown) or 0 but holds the six UTF-8 bytes of 票据. The
            // saved file must still contain all of them.
            File saved = observer.saveFile(ResponseBody.create(null, length, new Buffer().writeUtf8("票据")));
            assertEquals("票据", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void loginWritesNoPasswordOrTokenToTheLog() {
        StringBuilder log = new StringBuilder();
        Handler handler = new Handler() {
            // Collects each message that reaches the java.util.logging logger named after
            // OkHttpClient during one login.
            @Override public void publish(LogRecord record) { log.append(record.getMessage()).append('\n'); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger logger = Logger.getLogger(OkHttpClient.class.getName());
        logger.addHandler(handler);
        try {
            AtomicReference<Object> result = new AtomicReference<>();
            new HttpRepository().loginPassword(Backend.OWNER, Backend.PASSWORD, into(result));
            Backend.await(() -> result.get() != null);
            String token = ((TokenBean) result.get()).token;
            // Neither the password nor the token returned by that login may appear in any
            // collected message.
            assertFalse(log.toString(), log.toString().contains(Backend.PASSWORD) || log.toString().contains(token));
        } finally {
            // The handler is removed in finally, so a failed assertion does not leave it attached
            // for later tests.
            logger.removeHandler(handler);
        }
    }

    @Test
    public void jsonWithACharsetOrAnEmptyBodyIsConverted() throws IOException {
        // Retrofit asks converter factories in the order they are added, so NoBodyConverterFactory
        // gets each type before Gson. The base URL is only needed to build Retrofit.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(NoBodyConverterFactory.Companion.create())
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.buildGson())).build();
        Object token = retrofit.responseBodyConverter(TokenBean.class, new Annotation[0])
                .convert(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"token\":\"t1\"}"));
        assertEquals("t1", ((TokenBean) token).token);
        // An empty body for EmptyEntity must still give an EmptyEntity instance, not null.
        Object empty = retrofit.responseBodyConverter(EmptyEntity.class, new Annotation[0])
                .convert(ResponseBody.create(MediaType.parse("application/json"), ""));
        assertTrue(String.valueOf(empty), empty instanceof EmptyEntity);
    }

    @Test
    public void beansKeepWhatTheServerSent() throws IOException {
        CheckScanBean scanned = GsonFactory.buildGson().fromJson(
                "{\"id\":7,\"item_no\":\"A1001\",\"system_code\":\"6901000000011\",\"order_id\":{\"id\":3,\"order_sn\":\"S3\"}}", CheckScanBean.class);
        ScanSubmitParam submit = new ScanSubmitParam();
        submit.setScanCodeParam(new ScanCodeParam(scanned));
        // writeObject walks every object reachable from the submit parameter, including the
        // scanned bean and its nested order. The test passes only if none of them fails
        // serialization.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(submit);

        // Built from id, item number and image, a GoodsBean has no child node.
        assertNull(new GoodsBean(1, "A1001", "a.png").getChildNode());

        ApprovaBean approval = GsonFactory.buildGson().fromJson("{\"id\":1,\"approval_remarks\":\"同意\"}", ApprovaBean.class);
        // JSON carrying only approval_remarks leaves getMark as an empty string, not null.
        assertEquals("", approval.getMark());

        OrderFinishedBean finished = GsonFactory.buildGson().fromJson("{\"shop_name\":[\"美美服饰 二店\",\"B2\",\"美美服饰 二店\"]}", OrderFinishedBean.class);
        // The repeated shop name is dropped and the first-seen order kept, so three entries give
        // "美美服饰 二店,B2".
        assertEquals("美美服饰 二店,B2", finished.getShop_name_str());

        VoucherBean voucher = GsonFactory.buildGson().fromJson("{\"id\":5,\"shop_name\":\"美美服饰\",\"mark\":\"月结\","
                + "\"market_id\":{\"id\":1,\"name\":\"示例服装城\"},\"market_floor_id\":{\"id\":2,\"floor\":\"1楼\"}}", VoucherBean.class);
        Parcel parcel = Parcel.obtain();
        voucher.writeToParcel(parcel, 0);
        // The parcel is rewound before reading so createFromParcel starts at the first written
        // value.
        parcel.setDataPosition(0);
        VoucherBean passed = VoucherBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The market name and floor come from the nested market_id and market_floor_id objects.
        // They must survive the parcel along with the shop name and mark.
        assertEquals("美美服饰 月结 示例服装城 1楼", passed.shop_name + " " + passed.getMark() + " " + passed.getMarketName() + " " + passed.getFloorName());
    }
}
