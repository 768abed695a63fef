package com.obsalia.repobase

/***
 * 抽象数据仓库
 */
abstract class AbstractRepository{

}
