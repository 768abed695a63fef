/*
 * Holds one market record with its floors in floorList; each UserMarketFloor can point back to a
 * market through its market field, so the two types can form a cycle.
 */
package com.obsalia.repobean.bean.mine;

import java.io.Serializable;
import java.util.List;

public class UserMarketFloorMarket implements Serializable {

    public String id;
    public String p_id;
    public String name;
    public String key_word;
    public String addr;
    public String sort;
    public String created_at;
    public String updated_at;
    public String deleted_at;
    public List<UserMarketFloor> floorList;

    @Override
    public String toString() {
        // Leaves out floorList, which keeps printing a floor and its market from looping through
        // that cycle.
        return "UserMarketFloorMarket{" +
                "id='" + id + '\'' +
                ", p_id='" + p_id + '\'' +
                ", name='" + name + '\'' +
                ", key_word='" + key_word + '\'' +
                ", addr='" + addr + '\'' +
                ", sort='" + sort + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", deleted_at='" + deleted_at + '\'' +
                '}';
    }
}
