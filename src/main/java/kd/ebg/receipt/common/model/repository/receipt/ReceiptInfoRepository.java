/*
 * Stores receipt infos through Spring's JdbcTemplate. SELECT_KEY holds the shared customer, date
 * and bank version filter. The batch finder appends a batch condition to it, and both finders
 * return the lowest-id match or null.
 */
package kd.ebg.receipt.common.model.repository.receipt;

import java.time.LocalDate;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

import kd.ebg.egf.common.annotation.Component;
import kd.ebg.receipt.common.model.receipt.EBCReceiptInfo;

/**
 * Receipt infos in table ebc_receipt_info.
 */
@Component
public class ReceiptInfoRepository {
    private static final RowMapper<EBCReceiptInfo> MAPPER = (rs, i) -> {
        EBCReceiptInfo info = new EBCReceiptInfo();
        info.setId(rs.getLong("id"));
        info.setCustomId(rs.getString("custom_id"));
        // getObject with LocalDate.class keeps a NULL date as null.
        info.setTransDate(rs.getObject("trans_date", LocalDate.class));
        info.setBankVersionId(rs.getString("bank_version_id"));
        info.setBatchNo(rs.getString("batch_no"));
        return info;
    };

    private static final String SELECT_KEY = "SELECT * FROM ebc_receipt_info"
            + " WHERE custom_id = ? AND trans_date = ? AND bank_version_id = ?";

    private final JdbcTemplate jdbcTemplate;

    public ReceiptInfoRepository(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * Inserts the info under its own id, or a generated one when it has none.
     */
    public EBCReceiptInfo save(EBCReceiptInfo info) {
        // A null id takes the next sequence value; the returned id is set on the object passed in,
        // which is then returned.
        info.setId(jdbcTemplate.queryForObject("INSERT INTO ebc_receipt_info"
                        + " (id, custom_id, trans_date, bank_version_id, batch_no)"
                        + " VALUES (COALESCE(?, nextval('ebc_receipt_info_id_seq')), ?, ?, ?, ?) RETURNING id",
                Long.class, info.getId(), info.getCustomId(), info.getTransDate(), info.getBankVersionId(),
                info.getBatchNo()));
        return info;
    }

    public void update(EBCReceiptInfo info) {
        // Writes all four columns by id, so null fields clear their columns.
        jdbcTemplate.update("UPDATE ebc_receipt_info SET custom_id = ?, trans_date = ?, bank_version_id = ?,"
                        + " batch_no = ? WHERE id = ?",
                info.getCustomId(), info.getTransDate(), info.getBankVersionId(), info.getBatchNo(), info.getId());
    }

    /**
     * The first info of the customer, date and bank version (any batch), or null.
     */
    public EBCReceiptInfo findByCustomIdAndTransDateAndBankVersionId(String customId, LocalDate transDate,
            String bankVersionId) {
        // Rows of any batch count, so with batches B1 and B2 stored, the one with the lower id is
        // returned.
        return jdbcTemplate.query(SELECT_KEY + " ORDER BY id", MAPPER, customId, transDate, bankVersionId)
                .stream().findFirst().orElse(null);
    }

    public EBCReceiptInfo findByCustomIdAndTransDateAndBankVersionIdAndBatchNo(String customId,
            LocalDate transDate, String bankVersionId, String batchNo) {
        // Arguments follow the placeholders in order. A null argument compares with = NULL, which
        // SQL never treats as true, so the result is null.
        return jdbcTemplate.query(SELECT_KEY + " AND batch_no = ? ORDER BY id", MAPPER,
                customId, transDate, bankVersionId, batchNo).stream().findFirst().orElse(null);
    }
}
