/*
 * Holds a stall's id, name and price, with equals and hashCode defined over all three fields.
 */
package com.obsalia.repobean.bean.order;

import java.io.Serializable;
import java.util.Objects;

/**
 * 档口价格
 */
public class CustomerPriceBean implements Serializable {

    public int customer_id;//档口id
    public String customer_name;//档口名称
    public int price;//价格

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Matches only the exact same class; two null names match each other through
        // Objects.equals.
        if (o == null || getClass() != o.getClass())
            return false;
        CustomerPriceBean that = (CustomerPriceBean) o;
        return customer_id == that.customer_id && price == that.price && Objects.equals(customer_name, that.customer_name);
    }

    @Override
    public int hashCode() {
        // The mutable public fields feed the hash, so changing one after the bean is put into a
        // HashSet, or used as a HashMap key, breaks lookup.
        return Objects.hash(customer_id, customer_name, price);
    }

    @Override
    public String toString() {
        return "CustomerBean{" +
                "customer_id=" + customer_id +
                ", customer_name='" + customer_name + '\'' +
                ", price=" + price +
                '}';
    }
}
