// 替身服务器（见 StandInServer）的业务域：一个类管一组路径。
package server;

/**
 * 业务域：register 登记自己的路径；reset 在启动和 /stub/reset 时调用，从 state.seed 里读自己那一节，重建自己的状态
 */
public interface Api {
    void register(StandInServer.Routes routes);

    default void reset(State state) {
    }
}
