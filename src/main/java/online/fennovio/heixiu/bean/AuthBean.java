/*
 * Pairs a token with a UserBean. Lombok generates the accessors, equals, hashCode, toString and
 * both constructors.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AuthBean implements Serializable {

    private String token;
    private UserBean userBean;
}
