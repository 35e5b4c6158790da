package app.components;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;

import app.ads.Component;
import app.ads.RemoteDriver;
import app.ads.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class KeepAliveService extends Component {

    private ServiceConnection coreConnection;
    private RemoteDriver remoteService;
    private Handler handler;
    private final Runnable heartbeat;
    private final ServiceConnection guardConnection;


    /**
     * 心跳间隔时间
     *
     * @return 心跳频率
     */
    public final static long getIntervalMs() {
        return intervalMs;
    }

    private static long intervalMs;
    private static String threadName;

    public final static class KeepAliveConfig {
        public final long getIntervalMs() {
            return KeepAliveService.getIntervalMs();
        }

        private KeepAliveConfig() {

        }

        public KeepAliveConfig(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public KeepAliveService() {

        this.heartbeat = new Runnable() {
            @Override
            public void run() {
                Handler currentHandler = KeepAliveService.this.handler;
                if (currentHandler != null) {
                    RemoteDriver driver = KeepAliveService.this.remoteService;
                    if (driver != null) {
                        try {
                            driver.execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    currentHandler.postDelayed((Runnable)this, config.getIntervalMs());
                }

            }
        };
        this.coreConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                Intrinsics.checkNotNullParameter(name, StringDecoder.decryptString(""));
                Intrinsics.checkNotNullParameter(binder, StringDecoder.decryptString(""));
                KeepAliveService.this.remoteService = RemoteDriver.DriverStub.asInterface(binder);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Intrinsics.checkNotNullParameter(name, StringDecoder.decryptString(""));
            }
        };
        this.guardConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                Intrinsics.checkNotNullParameter(name, StringDecoder.decryptString(""));
                Intrinsics.checkNotNullParameter(binder, StringDecoder.decryptString(""));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Intrinsics.checkNotNullParameter(name, StringDecoder.decryptString(""));
                // 守护服务断开后重新绑定
                KeepAliveService.this.bindGuardService();
            }
        };

    }

    @Override
    public void onCreate() {

        super.onCreate();

        //NOTE: 绑定跟踪服务
        this.bindService(new Intent(this, TrackingService.class),
                (ServiceConnection)this.coreConnection, BIND_AUTO_CREATE);

        //NOTE: 开启心跳维护线程
        this.startHeartbeat();

        //NOTE: 开启守护服务
        this.bindGuardService();


    }

    private final void startHeartbeat() {
        HandlerThread thread = new HandlerThread(threadName, Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        this.handler = new Handler(thread.getLooper());
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            currentHandler.postDelayed((Runnable)this.heartbeat, intervalMs);
        }

    }

    /**
     * 绑定守护服务
     */
    private final void bindGuardService() {
        this.bindService(new Intent(this, GuardService.class),
                (ServiceConnection)this.guardConnection,
                BIND_AUTO_CREATE//NOTE: 未启动时立即启动进行绑定
        );

    }

    public static final KeepAliveService.KeepAliveConfig config = new KeepAliveService.KeepAliveConfig((DefaultConstructorMarker)null);


    static {
        intervalMs = 3000L;
        threadName = StringDecoder.decryptString("");
    }
}
