package com.daltatia.apptours.tasks;

import com.daltatia.apptours.poi.RouteRequest;

/**
 * A RouteRequest that takes its URL from the given RouteRefreshTask, with a fixed method prefix.
 */
class RouteRefreshTask$1 extends RouteRequest {
  final RouteRefreshTask task;
  
  RouteRefreshTask$1(RouteRefreshTask task) {
    super();
    this.task = task;
  }
  
  @Override
  public String getMethodPrefix() {
    return "http://routes.example/service/";
  }
  
  @Override
  public String getUrl() {
    return this.task.getUrl();
  }
}
