package com.daltatia.apptours.tasks;

import com.daltatia.apptours.poi.RouteRequest;

/**
 * A RouteRequest that takes its URL from the given RouteDownloadTask, with a fixed method prefix.
 */
class RouteDownloadTask$1 extends RouteRequest {
  final RouteDownloadTask task;
  
  RouteDownloadTask$1(RouteDownloadTask task) {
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
