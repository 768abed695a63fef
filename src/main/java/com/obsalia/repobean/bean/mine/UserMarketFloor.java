/*
 * Holds one market-floor entry linked to a user as text fields, with the market it belongs to
 * nested as a UserMarketFloorMarket.
 */
package com.obsalia.repobean.bean.mine;

import java.io.Serializable;

public class UserMarketFloor implements Serializable {

    public String id;
    public String p_id;
    public String market_id;
    public String floor;
    public String key_word;
    public String sort;
    public String created_at;
    public String updated_at;
    public String deleted_at;
    public String user_id;
    public UserMarketFloorMarket market;

    @Override
    public String toString() {
        // The nested market prints through its own toString, which leaves out floorList, so a
        // market whose floorList holds this floor does not make printing recurse.
        return "UserMarketFloor{" +
                "id='" + id + '\'' +
                ", p_id='" + p_id + '\'' +
                ", market_id='" + market_id + '\'' +
                ", floor='" + floor + '\'' +
                ", key_word='" + key_word + '\'' +
                ", sort='" + sort + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", deleted_at='" + deleted_at + '\'' +
                ", user_id='" + user_id + '\'' +
                ", UserMarketFloorMarket='" + market + '\'' +
                '}';
    }
}
