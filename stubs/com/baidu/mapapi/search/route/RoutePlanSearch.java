// 替身：代替 com.baidu.mapapi.search.route.RoutePlanSearch（百度路线规划检索）。
// 本项目只在 WorkOrderTakeActivity 里声明了这个类型的字段，从没建过实例、发起过检索，
// 所以这里只有类型本身。
package com.baidu.mapapi.search.route;

public class RoutePlanSearch {

    private RoutePlanSearch() {
    }
}
